/*
 * Handles the callbacks of a GDT rewarded video held by a VideoYLH. Loading shows the ad at once,
 * and showing resets the stored eCPM to "0". A reward records the ad's eCPM, tells the game's
 * JavaScript on the GL thread, then posts a status report. Closing and errors both clear the
 * VideoYLH's isShowAd flag.
 */
package org.cocos2dx.javascript.ad_ylh;

import android.util.Log;
import android.widget.Toast;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.io.IOException;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ZTool;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class YLHRewardADListener implements RewardVideoADListener {
    private static final String TAG = YLHRewardADListener.class.getSimpleName();
    public VideoYLH videoYLH;

    public YLHRewardADListener(VideoYLH videoYLH) {
        this.videoYLH = videoYLH;
    }

    @Override
    public void onADLoad() {
        Log.e(TAG, "激励视频广告加载成功");
        videoYLH.rewardVideoAD.showAD();
    }

    @Override
    public void onADShow() {
        Log.e(TAG, "激励视频广告播放开始");
        // Resetting here keeps an eCPM left from an earlier ad out of the next report when
        // onReward finds rewardVideoAD null.
        AppActivity.setEcpm("0");
    }

    @Override
    public void onReward(Map<String, Object> map) {
        if (videoYLH.rewardVideoAD != null) {
            // Negative eCPMs are clamped, so -1 is stored as "0".
            AppActivity.setEcpm(""+Math.max(0, videoYLH.rewardVideoAD.getECPM()));
        }
        Log.e(TAG, "激励视频广告获取激励");
        // The game's JavaScript runs on the GL thread, so the call is queued there rather than
        // made from this callback's thread.
        AppActivity.gAppactivity.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("sdk.onVideoSucceedMulti('ylh')");
            }
        });
        // The JavaScript reward is queued before the report, so a failed post only prints its
        // trace and still leaves the reward in place.
        try {
            ZTool.sendPostVideoStatus("ylh", "1");
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onVideoComplete() {
        Log.e(TAG, "激励视频广告播放完成");
    }

    @Override
    public void onADClose() {
        Log.e(TAG, "激励视频广告关闭");
        videoYLH.isShowAd = false;
    }

    @Override
    public void onError(AdError adError) {
        Log.e(TAG, "YLHRewardADListener --> onError: " + adError.getErrorCode() + ", " + adError.getErrorMsg());
        videoYLH.isShowAd = false;
        // The toast shows the same code and message that are logged above.
        Toast.makeText(AppActivity.gActivity, "errCode: " + adError.getErrorCode() + ", errMsg: " + adError.getErrorMsg(), Toast.LENGTH_LONG).show();
    }
}
