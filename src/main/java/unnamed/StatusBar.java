/*
 * Wraps an activity so its window's status-bar colour and icon shade can be set in one call.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Tints an activity's status bar.
 */
public class StatusBar {

    public final Activity activity;

    public StatusBar(Activity activity) {
        this.activity = activity;
    }

    public static StatusBar with(Activity activity) {
        return new StatusBar(activity);
    }

    /**
     * darkIcons asks for dark status-bar icons (for a light colour) where the system offers it.
     */
    public void setColor(int color, boolean darkIcons) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        // The light-status-bar flag exists only from API 23 (M). Below that, only the colour is
        // set and darkIcons is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // Reads the current flags and sets or clears only the light-status-bar bit, so the
            // window's other visibility flags keep their values.
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Nothing outlives the activity: the tint goes with its window.
     */
    public static void release(Activity activity) {
    }
}
