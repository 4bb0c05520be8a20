/*
 * A serializable description of one audio item, plus a helper that formats a play time.
 */
package unnamed;

import java.io.Serializable;

/**
 * One playable audio: its URL, title and author, and the list entry it came from (data).
 */
public class MediaItem implements Serializable {
    public String url;
    public String title;
    public String author;
    /**
     * transient: data is left out of serialization and is null in a deserialized copy.
     */
    public transient Object data;

    /**
     * Milliseconds as m:ss, e.g. 75000 gives "1:15".
     */
    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        // Minutes are not capped at 59: 3725000 ms gives "62:05".
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
