/*
 * Static helpers that all read the context stored by init, so init must run before any other call
 * except getStatusBarHeight, which takes its own context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

/**
 * Holds the application context (set once by MAppliction) and shows short toasts from anywhere;
 * also the small resource and size helpers the screens share.
 */
public class ToastUtil {

    public static Context context;

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so an activity is not held
        // here.
        ToastUtil.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void show(int res) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static String getString(int res) {
        return context.getString(res);
    }

    public static String getAppPackage() {
        return context.getPackageName();
    }

    public static int dp2px(double dp) {
        // Rounds to the nearest pixel. 1.5dp at density 2 gives 3.0 + 0.5, truncated to 3; 1.3dp
        // at density 3 gives 3.9 + 0.5, truncated to 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the system dimension by name and returns 0 when the platform does not define
        // it.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
