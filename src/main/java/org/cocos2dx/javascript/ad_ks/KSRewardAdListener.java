/*
 * Handles reward-video callbacks from the ad SDK for one ad, logging each event and clearing the
 * owning VideoKS's isShowAd flag when the page closes, playback ends or errors, or the video is
 * skipped. On reward verification it records the ad's eCPM through AppActivity, tells the game's
 * JavaScript that the 'ks' video succeeded, and reports status "1" through ZTool.
 */
package org.cocos2dx.javascript.ad_ks;

import android.util.Log;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.io.IOException;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ZTool;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class KSRewardAdListener implements KsRewardVideoAd.RewardAdInteractionListener {
    private static final String TAG = KSRewardAdListener.class.getSimpleName();
    public VideoKS videoKS;
    public KsRewardVideoAd rewardVideoAd;

    public KSRewardAdListener(VideoKS videoKS, KsRewardVideoAd rewardVideoAd) {
        this.videoKS = videoKS;
        this.rewardVideoAd = rewardVideoAd;
    }

    public void onAdClicked() {
        Log.e(TAG, "激励视频广告点击");
    }

    public void onPageDismiss() {
        Log.e(TAG, "激励视频广告关闭");
        // The error, end and skip callbacks below clear the same flag, so whichever of these fires
        // resets it.
        videoKS.isShowAd = false;
    }

    public void onVideoPlayError(int what, int extra) {
        Log.e(TAG, "激励视频广告播放出错");
        videoKS.isShowAd = false;
    }

    public void onVideoPlayEnd() {
        Log.e(TAG, "激励视频广告播放完成");
        videoKS.isShowAd = false;
    }

    public void onVideoSkipToEnd(long playDuration) {
        Log.e(TAG, "激励视频广告跳过播放完成");
        videoKS.isShowAd = false;
    }

    public void onVideoPlayStart() {
        Log.e(TAG, "激励视频广告播放开始");
        // Resets the recorded eCPM to "0"; only onRewardVerify writes the real value.
        AppActivity.setEcpm("0");
    }

    public void onRewardVerify() {
        if (rewardVideoAd != null) {
            // Negative eCPM is clamped, e.g. -1 is stored as "0".
            AppActivity.setEcpm(""+Math.max(0, rewardVideoAd.getECPM()));
        }
        Log.e(TAG, "激励视频广告获取激励");
        // The JavaScript call is posted to the Cocos GL thread, where the script engine runs.
        AppActivity.gAppactivity.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("sdk.onVideoSucceedMulti('ks')");
            }
        });
        // A failed status post only prints the trace; the JavaScript success callback is already
        // queued.
        try {
            ZTool.sendPostVideoStatus("ks", "1");
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
        Log.e(TAG, "激励视频广告分阶段获取激励，当前任务类型为taskType：" + taskType + "，当前完成任务类型为currentTaskStatus：" + currentTaskStatus);
    }

    public void onExtraRewardVerify(int extraRewardType) {
        Log.e(TAG, "激励视频广告获取额外奖励:" + extraRewardType);
    }
}
