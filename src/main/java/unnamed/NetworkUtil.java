/*
 * Network helpers: one shared OkHttpClient built with no customisation, and a connectivity check.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import okhttp3.OkHttpClient;

public class NetworkUtil {

    /**
     * The client for other sites (pages, feeds, images, the update file): unlike the app's own
     * client it sends none of the app's headers, so the user's token stays with the app's server.
     */
    public static final OkHttpClient plainClient = new OkHttpClient();

    public static boolean isNetworkAvailable() {
        // The context comes from ToastUtil, so the check only works once that context is set.
        ConnectivityManager manager = (ConnectivityManager) ToastUtil.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
