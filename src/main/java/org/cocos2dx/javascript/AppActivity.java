/*
 * A Cocos2d-x activity that publishes itself in static fields, starts channel and IP lookups and
 * the Juliang init in onCreate, and builds one rewarded-video wrapper for each of the CSJ, KS and
 * YLH networks. Static methods called from script play a video: showVideo always goes to CSJ,
 * while showVideoMulti picks a network by its platform string. The wrappers are static and stay
 * null until onCreate has run, so a show call made earlier throws NullPointerException.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.meltalor.immortal.BuildConfig;

import org.cocos2dx.javascript.ad_csj.TTJuLiang;
import org.cocos2dx.javascript.ad_csj.VideoCSJ;
import org.cocos2dx.javascript.ad_ks.VideoKS;
import org.cocos2dx.javascript.ad_ylh.VideoYLH;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    private static final String TAG = AppActivity.class.getSimpleName();
    public static Activity gActivity;
    public static AppActivity gAppactivity;

    // 各平台的 id，留空表示当前版本未接入
    public static String JuLiangID = "100000";
    public static String CSJAppID = "5000000";
    public static String CSJVideoID = "900000000";
    public static String KSAppID = "500000001";
    public static String KSVideoID = "5000000001";
    public static String YLHAppID = "1100000000";
    public static String YLHVideoID = "5000000000000001";
    public static boolean debugModel = BuildConfig.DEBUG;
    public static boolean sendADDataToServer = true;

    /**
     * Starts as "0" and changes only through setEcpm; it is kept as a string and never parsed
     * here.
     */
    private static String mEcpm = "0";
    private static VideoCSJ videoCSJ;
    private static VideoKS videoKS;
    private static VideoYLH videoYLH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both static fields point to the same instance, so static helpers can reach the running
        // activity without a reference being passed in.
        gActivity = this;
        gAppactivity = this;
        ZTool.getChannelInfo();
        ZTool.requestIPThred();
        TTJuLiang.init();
        videoCSJ = new VideoCSJ();
        videoKS = new VideoKS();
        videoYLH = new VideoYLH();
    }

    public static String getEcpm() {
        return mEcpm;
    }

    public static void setEcpm(String ecpm) {
        mEcpm = ecpm;
    }

    // js 调用：穿山甲激励视频，成功回调 sdk.onVideoSucceed()
    public static void showVideo() {
        Log.i(TAG, "showVideo");
        // The CSJ wrapper is shared by both entry points and keeps the last isNormal value, so the
        // flag must be set before every show.
        videoCSJ.isNormal = true;
        videoCSJ.showRewardedVideoAd();
    }

    // js 调用：按平台播放激励视频，成功回调 sdk.onVideoSucceedMulti('<platform>')
    public static void showVideoMulti(String platform) {
        Log.i(TAG, "showVideoMulti:" + platform);
        // A null platform throws here. Any other value, including "csj" or an empty string, falls
        // through to CSJ with isNormal set to false.
        if (platform.equals("ks")) {
            videoKS.showRewardedVideoAd();
        } else if (platform.equals("ylh")) {
            videoYLH.showRewardedVideoAd();
        } else {
            videoCSJ.isNormal = false;
            videoCSJ.showRewardedVideoAd();
        }
    }
}
