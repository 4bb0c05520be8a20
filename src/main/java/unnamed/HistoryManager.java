/*
 * Keeps the visit history as a single Prefs string, one entry per line.
 */
package unnamed;

/**
 * The users whose pages were visited, newest first, kept in Prefs as "userId\tnickName" lines.
 */
public class HistoryManager {

    /**
     * Created on the first getInstance call and kept for the process.
     */
    public static HistoryManager instance;

    public static HistoryManager getInstance() {
        if (instance == null) {
            instance = new HistoryManager();
        }
        return instance;
    }

    /**
     * Puts the user first and drops the earlier line with the same userId. Example: stored
     * "b\tBob\na\tAnn", addHistory("Ann2", "a") stores "a\tAnn2\nb\tBob".
     */
    public void addHistory(String nickName, String userId) {
        StringBuilder history = new StringBuilder(userId + "\t" + nickName);
        for (String line : Prefs.getString("user_history").split("\n")) {
            // Matches the id with its tab, so user "a" does not remove "ab"; empty lines are
            // dropped.
            if (!line.isEmpty() && !line.startsWith(userId + "\t")) {
                history.append('\n').append(line);
            }
        }
        Prefs.putString("user_history", history.toString());
    }
}
