// Stand-in for the CSJ/Pangle ad SDK's entry point (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig sConfig;
    private static boolean sReady = false;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static class AdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative();
        }
    }

    public static boolean init(Context context, TTAdConfig config) {
        sConfig = config;
        return true;
    }

    public static void start(Callback callback) {
        if (sConfig == null) {
            callback.fail(4000, "TTAdSdk not init");
            return;
        }
        sReady = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return sReady;
    }

    public static AdManager getAdManager() {
        return new AdManager();
    }
}
