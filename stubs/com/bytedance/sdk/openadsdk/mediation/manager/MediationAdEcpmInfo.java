package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the ad SDK, which no registry here serves: only the members this app calls.
 */
public class MediationAdEcpmInfo {

    private final String ecpm;
    private final String slotId;
    private final String sdkName;

    MediationAdEcpmInfo(String ecpm, String slotId, String sdkName) {
        this.ecpm = ecpm;
        this.slotId = slotId;
        this.sdkName = sdkName;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSdkName() {
        return sdkName;
    }
}
