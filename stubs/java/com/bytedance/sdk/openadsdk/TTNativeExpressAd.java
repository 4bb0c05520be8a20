// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// a loaded express (template) ad, written from how the app's express-ad code uses it. The
// stand-in never loads one, so nothing implements it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/** A loaded express ad, rendered into a view by {@link #render()}. */
public interface TTNativeExpressAd {

    /** What happens to the rendered ad. */
    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        /** {@code width} and {@code height} in dp. */
        void onRenderSuccess(View view, float width, float height);
    }

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    /** Starts rendering; the outcome goes to the interaction listener. */
    void render();

    void destroy();
}
