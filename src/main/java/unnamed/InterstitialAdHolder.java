/*
 * Starts loading a full-screen video ad in the constructor, which runs asynchronously. show plays
 * it at most once and only after it has loaded; destroy stops any later show.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Loads one interstitial ad when made and shows it once on request.
 */
public class InterstitialAdHolder {

    public TTFullScreenVideoAd ad;
    /**
     * Set by destroy; once set, even an ad that loads later is never shown.
     */
    public boolean destroyed = false;

    public InterstitialAdHolder(Activity activity, String codeId, final InterstitialAdListener listener) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).build();
        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load reaches the listener only as onNoAd with the SDK's message.
                listener.onNoAd(message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd loaded) {
                // Stored for show; until this runs, show does nothing.
                ad = loaded;
            }
        });
    }

    public void show(Activity activity) {
        if (ad != null && !destroyed) {
            ad.showFullScreenVideoAd(activity);
            // Clears the ad after showing, so a second show call does nothing.
            ad = null;
        }
    }

    public void destroy() {
        destroyed = true;
        ad = null;
    }
}
