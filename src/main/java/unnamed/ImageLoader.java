/*
 * Sets the placeholder and tags the view with the URL on the calling thread. A worker then
 * downloads and decodes the image, and the main-thread handler sets the bitmap only if the tag
 * still matches.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads an image URL into an ImageView off the main thread. The placeholder shows until the
 * image arrives and stays if it cannot be had; a view reused for another URL meanwhile keeps
 * the newer one.
 */
public class ImageLoader {

    /**
     * Posts to the main looper, because the ImageView may be changed only from that thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void load(ImageView view, String url) {
        load(view, url, 0);
    }

    public static void load(final ImageView view, final String url, int placeholderRes) {
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        // Tags the view before the URL check, so even an empty or rejected URL overrides an
        // earlier load: its bitmap no longer matches and is dropped.
        view.setTag(url);
        if (TextUtils.isEmpty(url) || !AppUtils.isUrl(url)) {
            return;
        }
        ExecutorHolder.createExecutor();
        ExecutorHolder.executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(url);
                // On failure nothing is posted, so the placeholder, or the view's earlier image,
                // stays.
                if (bitmap == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A view recycled for another URL has a different tag, so this stale
                        // bitmap is discarded.
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs synchronously on the calling thread. It returns null for a non-2xx answer, a missing
     * body, data BitmapFactory cannot decode, or an exception, which is logged.
     */
    public static Bitmap fetch(String url) {
        try (Response response = NetworkUtil.plainClient.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return BitmapFactory.decodeStream(response.body().byteStream());
        } catch (Exception e) {
            Logger.error("image " + url + ": " + e);
            return null;
        }
    }
}
