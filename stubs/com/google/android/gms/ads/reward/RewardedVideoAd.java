// Stand-in for the Google Mobile Ads SDK, which Maven Central does not serve: no ad is fetched or drawn.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/** Its load completes later on the main looper; showing a ready ad rewards, then closes it. */
public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onRewarded(new RewardItem() {});
            listener.onRewardedVideoAdClosed();
        }
    }
}
