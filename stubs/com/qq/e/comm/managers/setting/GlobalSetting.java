// Stand-in for the Tencent YLH (GDT) ad SDK's global settings (the SDK is not served by any registry).
package com.qq.e.comm.managers.setting;

/**
 * These calls do nothing in this stub, while the real SDK applies each setting.
 */
public class GlobalSetting {
    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setChannel(int channel) {
    }

    public static void setEnableMediationTool(boolean enable) {
    }
}
