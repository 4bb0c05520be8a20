/*
 * An event naming two folders: the folder the moved links came from (file) and the folder they
 * went into (target).
 */
package unnamed;

/**
 * Links were moved from folder file to folder target.
 */
public class LinkMoveEvent {
    public String file;
    public String target;

    public LinkMoveEvent(String file, String target) {
        this.file = file;
        this.target = target;
    }
}
