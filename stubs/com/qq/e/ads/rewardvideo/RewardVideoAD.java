// Stand-in for the Tencent YLH (GDT) ad SDK's rewarded video: one ad a request once the SDK is
// initialised; showing it plays the whole video at once.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD {
    // the eCPM that the network reports for its ads
    public static int ecpm = 100;
    private final RewardVideoADListener listener;

    /**
     * Context and posId are ignored here, while the real SDK loads the ad for posId.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (!GDTAdSdk.isInitialised()) {
            listener.onError(new AdError(2003, "GDTAdSdk not init"));
            return;
        }
        listener.onADLoad();
    }

    public void showAD() {
        listener.onADShow();
        listener.onReward(new HashMap<String, Object>());
        listener.onVideoComplete();
        listener.onADClose();
    }

    public int getECPM() {
        return ecpm;
    }
}
