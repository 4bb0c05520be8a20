// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// how a request is meant to be used, as the app's splash code passes it.
package com.bytedance.sdk.openadsdk;

/** Why an ad is requested: {@link #LOAD} is a request to show now. */
public enum TTAdLoadType {
    LOAD
}
