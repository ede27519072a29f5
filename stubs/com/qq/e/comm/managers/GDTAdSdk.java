// Stand-in for the Tencent YLH (GDT) ad SDK's entry point (the SDK is not served by any registry).
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String sAppId;

    public static void init(Context context, String appId) {
        sAppId = appId;
    }

    public static boolean isInitialised() {
        return sAppId != null;
    }
}
