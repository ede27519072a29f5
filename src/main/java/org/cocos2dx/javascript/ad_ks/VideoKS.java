/*
 * Initializes the KsAdSDK once when the object is built, then loads and plays a rewarded video on
 * request, with the isShowAd flag blocking overlapping requests. Both the constructor and
 * showRewardedVideoAd stop early when their ID in AppActivity is empty. An empty video ID shows a
 * dialog on the UI thread instead of loading. A successful load takes the first ad, attaches an
 * inner-ad listener and a KSRewardAdListener that holds this instance, then shows the ad on
 * AppActivity.gActivity.
 */
package org.cocos2dx.javascript.ad_ks;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class VideoKS {
    private static final String TAG = VideoKS.class.getSimpleName();
    /**
     * Set when a load starts. This class clears it only on a load error or an empty ad list, so
     * while it stays set, further show calls return without doing anything.
     */
    protected boolean isShowAd = false;

    public VideoKS() {
        // Returning here leaves the SDK uninitialized for the rest of this object's life.
        if (AppActivity.KSAppID.equals("")) {
            Log.e(TAG, "VideoKS initAd KSAppID is null");
            return;
        }
        // SDK 初始化
        SdkConfig config = new SdkConfig.Builder()
                .appId(AppActivity.KSAppID)
                .showNotification(false)
                .debug(AppActivity.debugModel)
                .build();
        KsAdSDK.init(AppActivity.gActivity, config);
        // 设置个性化广告推荐关闭
        KsAdSDK.setPersonalRecommend(false);
        // 设置程序化广告推荐开启
        KsAdSDK.setProgrammaticRecommend(true);
    }

    public void showRewardedVideoAd() {
        if (AppActivity.KSVideoID.equals("")) {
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
        // Ignores a second request while one is still loading or showing.
        if (isShowAd) {
            return;
        }
        // The flag is set before the asynchronous load so that a rapid repeat call is ignored.
        // Long.parseLong below requires KSVideoID to be a decimal number.
        isShowAd = true;
        // 创建请求场景
        KsScene scene = new KsScene.Builder(Long.parseLong(AppActivity.KSVideoID)).build();
        // 发起广告请求
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

            public void onError(int code, String msg) {
                Log.e(TAG, "KSRewardAdListener --> onError: " + code + ", " + msg);
                // Clearing the flag lets the next call retry the load.
                isShowAd = false;
                Toast.makeText(AppActivity.gActivity, "errCode: " + code + ", errMsg: " + msg, Toast.LENGTH_LONG).show();
            }

            // Only logs. Showing is driven by onRewardVideoAdLoad.
            public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
                Log.e(TAG, "KSRewardAdListener --> onRewardVideoResult");
            }

            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                Log.e(TAG, "KSRewardAdListener --> onRewardVideoAdLoad");
                if (adList == null || adList.isEmpty()) {
                    isShowAd = false;
                    return;
                }
                // Only the first ad in the list is used, and its listeners are attached before
                // showRewardVideoAd is called.
                KsRewardVideoAd rewardVideoAd = adList.get(0);
                setRewardListener(rewardVideoAd);
                // 设置视频播放策略
                KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().build();
                // 显示广告
                rewardVideoAd.showRewardVideoAd(AppActivity.gActivity, playConfig);
            }
        });
    }

    /**
     * Inner-ad clicks and exposures are only logged, while the reward interaction goes to a
     * KSRewardAdListener built with this instance and the ad.
     */
    private void setRewardListener(KsRewardVideoAd rewardVideoAd) {
        // 激励视频内部广告交互回调监听
        rewardVideoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            public void onAdClicked(KsInnerAd ad) {
                Log.e(TAG, "激励视频内部广告点击：" + ad.getType());
            }

            public void onAdShow(KsInnerAd ad) {
                Log.e(TAG, "激励视频内部广告曝光：" + ad.getType());
            }
        });
        //激励视频广告交互回调
        rewardVideoAd.setRewardAdInteractionListener(new KSRewardAdListener(VideoKS.this, rewardVideoAd));
    }
}
