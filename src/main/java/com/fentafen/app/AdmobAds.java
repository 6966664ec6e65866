/*
 * Static helpers that load AdMob ads and decide when the interstitial appears. AdmobBanner adds a
 * banner to a given layout and loads it. AdmobInterstitialRequest creates the shared interstitial,
 * which is requested again whenever it opens or is clicked. Two counters trigger showing it: one
 * is kept in a private preferences file named after the package and raised by
 * BackPressedCtrlAdmob, the other is MainActivity.LOADING_COUNTER, raised by WebviewAds. The
 * interstitial must be requested before either path can show it, because both check interstitialAd
 * for null.
 */
package com.fentafen.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobAds {


    /**
     * Shared by every show path; it stays null until AdmobInterstitialRequest runs with
     * SHOW_INTERSTITIAL on.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Set true only by the banner's onAdLoaded and never reset in this class.
     */
    public static boolean bannerLoaded = false;
    /**
     * Holds the counter while BackPressedCtrlAdmob adds one to it.
     */
    public static int i = 0;


    /**
     * Does nothing when SHOW_BANNER is false. The unit id and size are set on the view before it
     * is added to the layout and loaded.
     */
    public static void AdmobBanner(final AdView mAdView, RelativeLayout bannerLayout) {
        if (MyConstants.SHOW_BANNER) {
            mAdView.setAdUnitId(MyConstants.BANNER_ID);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            bannerLayout.addView(mAdView);
            AdRequest adRequest2 = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest2);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    bannerLoaded = true;
                    super.onAdLoaded();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }
    }


    /**
     * Each call replaces interstitialAd with a fresh instance and starts loading it, so the field
     * always refers to the newest request.
     */
    public static void AdmobInterstitialRequest(final Activity activity) {
        if (MyConstants.SHOW_INTERSTITIAL) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(MyConstants.INTERSTITIAL_ID);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    // Opening requests a replacement at once, so the next show uses a new ad.
                    // Until that ad loads, isLoaded is false.
                    AdmobInterstitialRequest(activity);
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdClicked() {
                    // A click also starts a new request, which replaces the field again.
                    AdmobInterstitialRequest(activity);
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }
    }


    /**
     * commit writes the value synchronously before returning.
     */
    public static void PutSharedPrefForAdmob(Activity act, int value) {
        SharedPreferences.Editor editor = act.getSharedPreferences(act.getPackageName() + "sharedAdmob.xml", Context.MODE_PRIVATE).edit();
        editor.putInt(MyConstants.KEY_INT, value);
        editor.commit(); // commit changes
    }


    /**
     * Returns KEY_DEFAULT (2) when no count is stored, as on first run or after
     * ClearSharedPrefForAdmob.
     */
    public static int GetSharedPrefForAdmob(Activity act) {

        SharedPreferences prefs = act.getSharedPreferences(act.getPackageName() + "sharedAdmob.xml", Context.MODE_PRIVATE);
        return prefs.getInt(MyConstants.KEY_INT, MyConstants.KEY_DEFAULT);

    }

    public static void ClearSharedPrefForAdmob(Activity act) {
        SharedPreferences.Editor editor = act.getSharedPreferences(act.getPackageName() + "sharedAdmob.xml", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit(); // commit changes
    }


    public static void BackPressedCtrlAdmob(Activity act) {


        // A missing count reads as KEY_DEFAULT (2), so the first call shows the ad and stores 1.
        // The next call stores 2, and the call after that shows again, so the ad appears on every
        // second call. Without an interstitial the count goes on rising, so the next call with
        // one shows it.
        if (GetSharedPrefForAdmob(act) >= MyConstants.KEY_DEFAULT && interstitialAd != null) {
            // Clearing empties the whole sharedAdmob file before the count restarts.
            ClearSharedPrefForAdmob(act);
            interstitialAd.show();
            // Storing 1 restarts the cycle: the next call stores 2, and the call after that shows
            // the ad.
            PutSharedPrefForAdmob(act, 1);


        } else {
            // Example: stored 1 becomes 2; stored 3 (no interstitial yet) becomes 4.
            i = GetSharedPrefForAdmob(act);
            i = i + 1;
            PutSharedPrefForAdmob(act, i);
        }

    }

    /**
     * Each call lowers MainActivity.running, and the body runs only when it reaches exactly 0.
     * Example: LOADING_COUNTER goes 5 to 6, which equals KEY_DEFAUT_WEBVIEW, so the interstitial
     * is tried. The KEY_RATE count then rises by one while KEY_RATE_CTRL is unset or true, and the
     * rate prompt opens only when the count equals 45.
     */
    public static void WebviewAds(Activity act) {

        --MainActivity.running;
        if (MainActivity.running == 0) {

            MainActivity.LOADING_COUNTER = MainActivity.LOADING_COUNTER + 1;

            if (MainActivity.LOADING_COUNTER == MyConstants.KEY_DEFAUT_WEBVIEW) {
                ShowInterstitialAds();

            }

            if (SharedMemory.ReadBooleanPreferences(act, MyConstants.KEY_RATE_CTRL)) {
                SharedMemory.WritePrefernces(act, MyConstants.KEY_RATE);
                int rate_number = SharedMemory.ReadIntPreferences(act, MyConstants.KEY_RATE);

                if (rate_number == MyConstants.INT_RATE_DIALOG) {
                    AppMet.RateApp(act);
                }

            }


        }

    }

    public static void ShowInterstitialAds() {

        // Without a loaded interstitial, the counter steps back by one so that the next completed
        // load reaches the threshold again.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // Resetting to 0 means six more completed loads are needed before the next show.
            MainActivity.LOADING_COUNTER = 0;
            interstitialAd.show();
        } else {
            MainActivity.LOADING_COUNTER = MainActivity.LOADING_COUNTER - 1;
        }

    }
}
