// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// the SDK's entry point, written from how the app's ad code uses it.
package com.bytedance.sdk.openadsdk;

/** The SDK's entry point. */
public final class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    /** The one ad manager. Usable at once; this stand-in needs no init. */
    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
