// Stand-in for Juliang (Ocean Engine) AppLog analytics: with no report server here, it logs each event.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppLog {
    private static final String TAG = AppLog.class.getSimpleName();
    private static InitConfig sConfig;
    private static boolean sStarted = false;

    /**
     * Ignores the flag, which the real AppLog uses to toggle upload encryption and compression.
     */
    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void init(Context context, InitConfig config) {
        sConfig = config;
    }

    public static void start() {
        sStarted = sConfig != null;
        Log.i(TAG, "start " + sStarted + " aid:" + (sConfig == null ? null : sConfig.getAid()));
    }

    public static void onEventV3(String event) {
        onEventV3(event, null);
    }

    public static void onEventV3(String event, JSONObject params) {
        if (sStarted) {
            Log.i(TAG, "onEventV3 " + event + " " + params);
        }
    }
}
