// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// a loaded full-screen ad. No ad ever loads in this stand-in, so it is an interface only.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A full-screen ad, shown over an activity. */
public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity);
}
