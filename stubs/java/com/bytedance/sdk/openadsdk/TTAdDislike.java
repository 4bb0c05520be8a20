// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// the "not interested" dialog's callback, written from how the app's express-ad code sets it.
package com.bytedance.sdk.openadsdk;

/** The "not interested" dialog of an ad. */
public interface TTAdDislike {

    /** What the user does in that dialog. */
    interface DislikeInteractionCallback {
        void onShow();

        /** A reason was picked; {@code enforce} is true when the ad must be removed. */
        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
