/*
 * A single instance whose record and track methods each call event with a fixed name and their
 * arguments in a set order. event joins the name and values with spaces into one log line.
 */
package unnamed;

/**
 * The app's usage events: no analytics service is wired in, so each event goes to the log.
 */
public class Tracker {

    public static Tracker instance;

    public static Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }

    /**
     * Each value is appended through StringBuilder.append(Object), so null prints as "null". For
     * example, event("search", "cat") logs "event search cat", and a call with no values logs just
     * "event search".
     */
    public void event(String name, Object... values) {
        StringBuilder builder = new StringBuilder("event ").append(name);
        for (Object value : values) {
            builder.append(' ').append(value);
        }
        Logger.info(builder.toString());
    }

    public void recordLinkOpen(String url, String title, String from) {
        event("link_open", from, url, title);
    }

    public void recordSearch(String keyword) {
        event("search", keyword);
    }

    public void recordClick(String name) {
        event("click", name);
    }

    public void recordFloatSwitch(boolean open) {
        // The boolean is logged as true or false.
        event("float_switch", open);
    }

    public void recordPage(String page, String from, String value) {
        event("page", page, from, value);
    }

    public void recordAction(String action, int count) {
        event("action", action, count);
    }

    public void recordFilter(String name, String kind) {
        // Logs kind before name, the reverse of the parameter order.
        event("filter", kind, name);
    }

    public void track(String name, long count) {
        event("track", name, count);
    }

    public void trackFileView(String file, String fileId) {
        // The id comes before the file name in the log line, and likewise for follow, unfollow and
        // share.
        event("file_view", fileId, file);
    }

    public void trackFollow(String file, String fileId) {
        event("follow", fileId, file);
    }

    public void trackUnfollow(String file, String fileId) {
        event("unfollow", fileId, file);
    }

    public void trackShare(String type, String file, String fileId) {
        event("share", type, fileId, file);
    }

    /**
     * Where a link was added from: "home", "float" or "notification".
     */
    public void recordLinkAdd(String channel) {
        event("link_add", channel);
    }
}
