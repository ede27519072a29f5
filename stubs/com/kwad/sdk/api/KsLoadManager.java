// Stand-in for the Kuaishou ad SDK's loader: one ad a request, once the SDK is initialised.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    private final boolean initialised;

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    KsLoadManager(boolean initialised) {
        this.initialised = initialised;
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (!initialised) {
            listener.onError(40001, "KsAdSDK not init");
            return;
        }
        List<KsRewardVideoAd> adList = Collections.singletonList(new KsRewardVideoAd());
        listener.onRewardVideoResult(adList);
        listener.onRewardVideoAdLoad(adList);
    }
}
