/*
 * Receives download and install progress from the CSJ SDK for an app promoted by a reward video
 * ad, and logs each stage at error level. It is built with the owning VideoCSJ wrapper and the ad
 * it listens to.
 */
package org.cocos2dx.javascript.ad_csj;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class TTADDownloadListener implements TTAppDownloadListener {
    private static final String TAG = TTADDownloadListener.class.getSimpleName();
    /**
     * Both references are set once by the constructor and are not reassigned.
     */
    private VideoCSJ videoCSJ;
    private TTRewardVideoAd rewardVideoAd;

    public TTADDownloadListener(VideoCSJ videoCSJ, TTRewardVideoAd rewardVideoAd) {
        this.videoCSJ = videoCSJ;
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public void onIdle() {
        Log.e(TAG, "应用下载 onIdle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Progress is logged as current over total bytes; for example, 512 of 2048 bytes prints
        // "512/2048".
        Log.e(TAG, "应用下载中 onDownloadActive: " + currBytes + "/" + totalBytes + " " + fileName + " " + appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.e(TAG, "应用下载暂停 onDownloadPaused: " + currBytes + "/" + totalBytes + " " + fileName + " " + appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.e(TAG, "应用下载失败 onDownloadFailed: " + currBytes + "/" + totalBytes + " " + fileName + " " + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // Only the total size is reported, since a finished download has no separate current byte
        // count.
        Log.e(TAG, "应用下载完成 onDownloadFinished: " + totalBytes + " " + fileName + " " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.e(TAG, "应用安装完成 onInstalled: " + fileName + " " + appName);
    }
}
