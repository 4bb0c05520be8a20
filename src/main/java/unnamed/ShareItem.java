/*
 * Plain data holder for one entry in a share menu, set once in the constructor and read through
 * getters.
 */
package unnamed;

/**
 * One share target: its name, icon and type (0 WeChat friend, 1 Moments, 2 the system sheet).
 */
public class ShareItem {
    public String title;
    public int iconRes;
    public int type;

    public ShareItem(String title, int iconRes, int type) {
        this.title = title;
        this.iconRes = iconRes;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getType() {
        return type;
    }
}
