/*
 * Keeps one rewarded video ad in a static field. Initialized must run first: it starts the SDK,
 * takes the ad instance, registers the activity as its listener and begins a load. showAd and
 * LoadAdRequest use that field and load again whenever no ad is ready.
 */
package com.fentafen.app;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdmobRewardedAds {

    public static RewardedVideoAd rewardedVideoAd;

    public static void Initialized(Activity act){
        MobileAds.initialize(act, MyConstants.APP_ID);
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(act);
        // The activity must implement RewardedVideoAdListener, or this cast throws
        // ClassCastException.
        rewardedVideoAd.setRewardedVideoAdListener((RewardedVideoAdListener)act);
        if ( !rewardedVideoAd.isLoaded() ) {
            rewardedVideoAd.loadAd(MyConstants.REWARDED_ID, new AdRequest.Builder().build() );
        }
    }

    public static void showAd(Activity act){
        // When no ad is ready, the user sees a short toast and a new load starts for a later try.
        if ( rewardedVideoAd.isLoaded() ) {
            rewardedVideoAd.show();
        } else {
            Toast.makeText(act, act.getResources().getString(R.string.adsnotload), Toast.LENGTH_SHORT).show();
            LoadAdRequest();
        }
    }

       public static  void LoadAdRequest(){
           if ( !rewardedVideoAd.isLoaded() ) {
               rewardedVideoAd.loadAd(MyConstants.REWARDED_ID, new AdRequest.Builder().build() );
           }
       }

}
