/*
 * Callbacks a splash ad uses to report how it ended.
 */
package unnamed;

/**
 * The end of a splash ad: it failed, or it was shown and closed.
 */
public interface SplashAdListener {
    void onError(String msg);

    void onClose();
}
