/*
 * Holds one chip or folder tab entry; its type stays 0, so LabelAdapter treats it as a label.
 */
package unnamed;

/**
 * A label, source or folder as a chip or a tab: name is what a chip shows, title what a tab shows
 * (the same text); selected says whether the chip is on.
 */
public class LabelData extends LabelItem {
    public String name;
    public String title;
    public boolean selected;

    /**
     * Sets both texts to the name, so chips and tabs show the same text.
     */
    public LabelData(String name) {
        this.name = name;
        this.title = name;
    }
}
