package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the ad SDK, which no registry here serves: only the members this app calls.
 * The shown ad's eCPM is always 250000 (2.5 yuan), from the network "pangle".
 */
public class MediationBaseManager {

    private final String slotId;

    public MediationBaseManager(String slotId) {
        this.slotId = slotId;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return new MediationAdEcpmInfo("250000", slotId, "pangle");
    }
}
