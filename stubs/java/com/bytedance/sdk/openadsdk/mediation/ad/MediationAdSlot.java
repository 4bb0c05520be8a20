// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// the mediation options of a request, written from how the app's splash code builds them.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Mediation options of one request. Built with {@link Builder}. */
public class MediationAdSlot {

    private final boolean muted;
    private final float volume;
    private final boolean splashShakeButton;
    private final boolean splashPreLoad;

    private MediationAdSlot(Builder b) {
        muted = b.muted;
        volume = b.volume;
        splashShakeButton = b.splashShakeButton;
        splashPreLoad = b.splashPreLoad;
    }

    public boolean isMuted() {
        return muted;
    }

    public float getVolume() {
        return volume;
    }

    public static class Builder {
        private boolean muted;
        private float volume = 1f;
        private boolean splashShakeButton;
        private boolean splashPreLoad;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        /** 0..1; values outside are clamped. */
        public Builder setVolume(float volume) {
            this.volume = Math.max(0f, Math.min(1f, volume));
            return this;
        }

        public Builder setSplashShakeButton(boolean splashShakeButton) {
            this.splashShakeButton = splashShakeButton;
            return this;
        }

        public Builder setSplashPreLoad(boolean splashPreLoad) {
            this.splashPreLoad = splashPreLoad;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
