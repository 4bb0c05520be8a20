/*
 * Is the base for chip list entries; a bare LabelItem with type 1 serves as the add tile.
 */
package unnamed;

/**
 * One entry of a chip list (LabelAdapter): type 1 is the "add" tile, any other type a label.
 */
public class LabelItem {
    /**
     * Only 1 is special; 0 and any other value mean a label.
     */
    public int type;
}
