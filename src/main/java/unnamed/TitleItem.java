/*
 * Holds the text of one header row in a list.
 */
package unnamed;

/**
 * A section header in the square lists.
 */
public class TitleItem {
    public String title;

    public TitleItem(String title) {
        this.title = title;
    }
}
