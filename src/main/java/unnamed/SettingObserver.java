/*
 * A content observer that passes each change notification to its listener, tagged with the id and
 * key it was built with.
 */
package unnamed;

import android.database.ContentObserver;

public class SettingObserver extends ContentObserver {

    public ValueListener listener;
    public int           id;
    public String        key;

    public SettingObserver(ValueListener listener, int id, String key) {
        // With no Handler, onChange is called directly rather than posted to a Handler.
        super(null);
        this.listener = listener;
        this.id = id;
        this.key = key;
    }

    @Override public void onChange(boolean selfChange) {
        if (listener != null) {
            listener.onValueChanged(id, key);
        }
    }
}
