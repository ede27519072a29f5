// Stand-in for the Kuaishou ad SDK's rewarded video: showing it plays the whole video at once.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    // the eCPM that the network reports for its ads
    public static int ecpm = 100;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onVideoPlayStart();

        void onRewardVerify();

        void onVideoPlayEnd();

        void onPageDismiss();
    }

    public void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener innerListener) {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        listener.onVideoPlayStart();
        listener.onRewardVerify();
        listener.onVideoPlayEnd();
        listener.onPageDismiss();
    }

    public int getECPM() {
        return ecpm;
    }
}
