// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// the SDK's factory of ad loaders, written from how the app's ad code uses it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Makes ad loaders. Got from {@link TTAdSdk#getAdManager()}. */
public class TTAdManager {

    TTAdManager() {
    }

    /** A loader for {@code context}. */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
