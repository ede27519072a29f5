// Stand-in for the CSJ/Pangle ad SDK's TTAdLoadType (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
