/*
 * Tries the device's handler for an ACTION_VIEW intent on the URL first, and opens the app's
 * BrowserActivity only when startActivity finds no activity to handle it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.yy.link.web.BrowserActivity;

/**
 * Opens a page in the system browser, or in the app's own BrowserActivity when none is there.
 */
public class UrlOpener {

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the caller pass a context that is not an activity, such as the application
        // or a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            BrowserActivity.start(context, url);
        }
    }
}
