/*
 * Tells the caller that an interstitial has ended, either because none loaded or because it was
 * shown and then closed.
 */
package unnamed;

/**
 * The end of an interstitial ad: none came, or it was shown and closed.
 */
public interface InterstitialAdListener {
    void onNoAd(String msg);

    void onClose();
}
