// Stand-in for the CSJ/Pangle ad SDK's mediation slot (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    public static class Builder {
        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
