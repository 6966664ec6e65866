/*
 * Preference keys, ad thresholds, ad unit ids and URLs used across the app, plus mutable static
 * flags and the push URL.
 */
package com.fentafen.app;

public class MyConstants {

     public static final String KEY_RATE = "KEY_RATE";
     public static final String KEY_RATE_CTRL = "KEY_RATE_CTRL";
     /**
      * WebviewAds opens the rate prompt only when the KEY_RATE count equals this exactly.
      */
     public static final int INT_RATE_DIALOG = 45;


     public static final String KEY_INT = "KEY_ADMOB";
     /**
      * BackPressedCtrlAdmob shows the interstitial once its count reaches this. It is also the
      * count read when none is stored.
      */
     public static final int KEY_DEFAULT = 2;
     /**
      * WebviewAds tries the interstitial when LOADING_COUNTER equals this.
      */
     public static final int KEY_DEFAUT_WEBVIEW = 6;

     public static final String BANNER_ID = "YOUR_BANNER_AD_UNIT_ID";

     public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static final String REWARDED_ID = "YOUR_REWARDED_AD_UNIT_ID";

   public static final String APP_ID = "YOUR_ADMOB_APP_ID";

     /**
      * When false, AdmobBanner and AdmobInterstitialRequest return without loading anything.
      */
     public static Boolean SHOW_BANNER = false;
     public static Boolean SHOW_INTERSTITIAL = false;
     public static boolean SHOW_ACTIONBAR = false;

     public static final String URL_REWARD = "https://google.com";
     /**
      * The site that the main screen shows.
      */
     public static final String URL_HOME = "https://example.com";

     /**
      * Null until a notification is opened. It then holds that notification's "url" data value, or
      * an empty string when the data has none.
      */
     public static String PUSH_URL=null;

     protected static String DATABASES_SUB_FOLDER = "/databases";

}
