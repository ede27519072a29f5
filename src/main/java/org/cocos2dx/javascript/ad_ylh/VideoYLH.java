/*
 * Initializes the GDT ad SDK with its global settings when the object is built, and loads a
 * rewarded video on request through RewardVideoAD, whose callbacks go to a YLHRewardADListener
 * that holds this instance. An empty app ID skips initialization, and an empty video ID shows a
 * dialog on the UI thread instead of loading.
 */
package org.cocos2dx.javascript.ad_ylh;

import android.app.AlertDialog;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.cocos2dx.javascript.AppActivity;

public class VideoYLH {
    private static final String TAG = VideoYLH.class.getSimpleName();
    protected RewardVideoAD rewardVideoAD;
    protected boolean isShowAd = false;

    public VideoYLH() {
        if (AppActivity.YLHAppID.equals("")) {
            Log.e(TAG, "VideoYLH initAd YLHAppID is null");
            return;
        }
        GlobalSetting.setEnableCollectAppInstallStatus(true);
        GDTAdSdk.init(AppActivity.gAppactivity, AppActivity.YLHAppID);
        GlobalSetting.setChannel(5);
        GlobalSetting.setEnableMediationTool(true);
    }

    public void showRewardedVideoAd() {
        if (AppActivity.YLHVideoID.equals("")) {
            AppActivity.gAppactivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog alert = new AlertDialog.Builder(AppActivity.gAppactivity).create();
                    alert.setTitle("提示");
                    alert.setMessage("当前版本未接入广告");
                    alert.show();
                }
            });
            return;
        }
        // This class never clears isShowAd itself, so after the first accepted request later calls
        // return here unless another class resets the protected flag.
        if (isShowAd) {
            return;
        }
        isShowAd = true;
        rewardVideoAD = new RewardVideoAD(AppActivity.gAppactivity, AppActivity.YLHVideoID, new YLHRewardADListener(VideoYLH.this));
        // Only the load is started here, and any showing depends on the listener's callbacks.
        rewardVideoAD.loadAD();
    }
}
