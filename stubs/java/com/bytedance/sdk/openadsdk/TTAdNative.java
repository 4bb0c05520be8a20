// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// the ad loader. In this stand-in there is no ad network, so every load ends in its error
// callback, on the main thread, after the call returns.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/** Loads ads for one Context. Made by {@link TTAdManager#createAdNative(Context)}. */
public class TTAdNative {

    /** The error code every load ends in: no ad is available. */
    public static final int ERROR_CODE_NO_AD = -1;
    /** The error message every load ends in. */
    public static final String ERROR_MSG_NO_AD = "no ad: stand-in";

    /** Outcome of {@link #loadNativeExpressAd}. */
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /** Outcome of {@link #loadSplashAd}. */
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /** Outcome of {@link #loadFullScreenVideoAd}. */
    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Requests express ads; ends in {@code listener.onError(ERROR_CODE_NO_AD, ...)}. */
    public void loadNativeExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
        if (listener == null) {
            return;
        }
        // Neither the slot nor the context is ever read, and the error is posted without any
        // request being made. The Pangle SDK itself sends the slot's code id to its ad network and
        // can deliver loaded ads.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_CODE_NO_AD, ERROR_MSG_NO_AD);
            }
        });
    }

    /**
     * Requests a splash ad, giving up after {@code timeout} ms; ends at once (well within the
     * timeout) in {@code listener.onSplashLoadFail} with {@link #ERROR_CODE_NO_AD}.
     */
    public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        if (listener == null) {
            return;
        }
        // The timeout argument is never read here, whereas the SDK uses it to limit how long it
        // waits for a splash ad.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashLoadFail(new CSJAdError(ERROR_CODE_NO_AD, ERROR_MSG_NO_AD));
            }
        });
    }

    /** Requests a full-screen (interstitial) ad; ends in {@code listener.onError(ERROR_CODE_NO_AD, ...)}. */
    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_CODE_NO_AD, ERROR_MSG_NO_AD);
            }
        });
    }
}
