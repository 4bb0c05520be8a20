/*
 * Static helpers over one private SharedPreferences file named "link"; init must run before any
 * read or write, otherwise preferences is null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in one SharedPreferences file. A missing string reads "".
 */
public class Prefs {

    /**
     * Null until init is called.
     */
    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("link", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as "", so callers cannot tell it from a stored empty string.
        return preferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background and updates the in-memory values at once, so a
        // read right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return preferences.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
