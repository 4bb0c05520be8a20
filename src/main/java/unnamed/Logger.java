/*
 * Static wrappers over android.util.Log that write every message under one TAG.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class Logger {

    public static final String TAG = "link";

    public static void debug(Object message) {
        // String.valueOf lets any object, including null, be logged as text.
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
