/*
 * Wraps rewarded-video ads from the TTAdSdk with mediation enabled. The constructor initializes
 * and starts the SDK using AppActivity.CSJAppID, and showRewardedVideoAd loads one ad in real-time
 * mode and shows it as soon as it is cached. isShowAd guards against overlapping requests: it is
 * set before loading and cleared in this class only on a load error, while the TTRewardAdListener
 * and TTADDownloadListener built for each ad receive this instance. When AppActivity.debugModel is
 * on, a show request opens the SDK's test tool activity instead of loading an ad.
 */
package org.cocos2dx.javascript.ad_csj;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.bytedance.tools.ui.ToolsActivity;

import org.cocos2dx.javascript.AppActivity;

public class VideoCSJ {
    private static final String TAG = "VideoCSJ";
    /**
     * True from the start of a load until it is reset; while it is true, showRewardedVideoAd
     * returns without loading.
     */
    protected boolean isShowAd  = false;
    public  boolean isNormal    = true;
    protected TTAdNative        adNative;
    protected AdSlot            adSlot;

    /**
     * With an empty CSJAppID the constructor returns before touching the SDK; showRewardedVideoAd
     * then shows a notice dialog instead of an ad.
     */
    public VideoCSJ() {
        if(AppActivity.CSJAppID.equals("")) {
            Log.e(TAG, "VideoCSJ initAd CSJAppID is null");
            return;
        }

        // Multi-process support is off, and the custom controller below supplies the privacy
        // settings.
        TTAdConfig ttAdConfig = new TTAdConfig
                .Builder()
                .appId(AppActivity.CSJAppID)
                .useMediation(true)
                .debug(true)
                .supportMultiProcess(false)
                .customController(getTTCustomController())
                .build();

        // init's result is only logged; start reports failure asynchronously through the callback,
        // and success needs no action.
        boolean initSuccess = TTAdSdk.init(AppActivity.gActivity.getApplicationContext(), ttAdConfig);
        Log.e(TAG, "穿山甲初始化TTAdSdk init: " + initSuccess);
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
                Log.e(TAG, "TTAdSdk init start Error code:" + code + " msg:" + msg);
            }
        });
    }

    public void showRewardedVideoAd() {
        Log.i(TAG, "showRewardedVideoAd");
        // Checked on every call because the constructor keeps no record of whether it initialized;
        // the dialog is built inside runOnUiThread because it is a UI operation.
        if(AppActivity.CSJAppID.equals("")) {
            AppActivity.gAppactivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog alertDialog = new AlertDialog.Builder(AppActivity.gAppactivity).create();
                    alertDialog.setTitle("提示");
                    alertDialog.setMessage("当前版本未接入广告");
                    alertDialog.show();
                }
            });
            return;
        }
        if (AppActivity.debugModel) {
            AppActivity.gActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A missing or failing test tool is caught and reported as a long toast rather
                    // than propagating out of the UI-thread runnable.
                    try {
                        Intent intent = new Intent(AppActivity.gActivity, ToolsActivity.class);
                        AppActivity.gActivity.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(AppActivity.gActivity, "测试工具不可用: " + e, Toast.LENGTH_LONG)
                                .show();
                    }
                }
            });
        } else {
            // Both conditions return silently, so a request made while an ad is loading or showing
            // does nothing.
            if (!TTAdSdk.isSdkReady() || isShowAd) {
                Log.i(TAG,"没有准备好!");
                return;
            }
            // Set before the asynchronous load so that a second call arriving during it is
            // rejected; a fresh TTAdNative is created for every show.
            isShowAd = true;
            adNative = TTAdSdk.getAdManager().createAdNative(AppActivity.gAppactivity);
            loadAndShow();
        }
    }

    /**
     * Requires adNative to have been set by showRewardedVideoAd, which is the only caller.
     */
    private void loadAndShow(){
        if(AppActivity.CSJVideoID.equals("")) {
            Log.e(TAG, "ADVideo loadAd mVideoID is null");
            return;
        }

        // The real-time load type matches the flow below, where the ad is shown immediately once
        // cached instead of being kept for later.
        final TTAdLoadType loadType = TTAdLoadType.LOAD;
        adSlot = new AdSlot.Builder()
                .setCodeId(AppActivity.CSJVideoID) //广告位id
                .setAdLoadType(loadType)//用于标注此次的广告请求用途为预加载还是实时加载
                .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setMediationAdSlot(new MediationAdSlot.Builder().build())//配置聚合广告相关参数
                .build();

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "onError code:" +i + " msg:"+s);
                isShowAd = false;
                Toast.makeText(AppActivity.gActivity, "errCode: " + i + ", errMsg: " + s, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.i(TAG, "onRewardVideoAdLoad");
            }

            @Override
            public void onRewardVideoCached() {
                Log.i(TAG, "onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Log.i(TAG, "onRewardVideoCached ttRewardVideoAd");
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardAdListener(VideoCSJ.this, ttRewardVideoAd));
                ttRewardVideoAd.setDownloadListener(new TTADDownloadListener(VideoCSJ.this, ttRewardVideoAd));
                ttRewardVideoAd.showRewardVideoAd(AppActivity.gAppactivity);
            }

        });
    }

    //初始化 Sdk 时传入
    private static TTCustomController getTTCustomController() {
        // Every override, including those of the nested MediationPrivacyConfig, returns the
        // superclass result, so the SDK's own defaults decide each privacy permission; changing
        // one return here changes only that setting.
        return new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }
        };
    }
}
