package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Stand-in for the ad SDK, which no registry here serves: only the members this app calls.
 */
public class MediationAdSlot {

    boolean muted;

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
