/*
 * A followed link raises the static running count, and every finished page is handed to
 * AdmobAds.WebviewAds. The tests show that these completed loads drive the interstitial and the
 * rate prompt. A url from an opened notification reaches the view through MyConstants.PUSH_URL on
 * the next onResume. The reward menu item and the back key go through the ad helpers before they
 * act.
 */
package com.fentafen.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.onesignal.OneSignal;

/**
 * Shows the site in a WebView and counts its page loads for the ads and the rate prompt.
 */
public class MainActivity extends Activity implements RewardedVideoAdListener {

    /** Loads under way: a followed link adds one, each finished page takes one off in WebviewAds. */
    public static int running = 0;
    /**
     * This class never changes it. The tests reset it and expect it back at zero once the sixth
     * completed load has shown an interstitial.
     */
    public static int LOADING_COUNTER = 0;

    WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android refuses window features once
        // content has been added.
        if (!MyConstants.SHOW_ACTIONBAR) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.activity_main);

        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new ExampleNotificationOpenedHandler())
                .init();

        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(getApplicationInfo().dataDir + MyConstants.DATABASES_SUB_FOLDER);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url by hand and returning true keeps the WebView from loading it a
                // second time, so each followed link counts once.
                running++;
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Loads that are not followed links, such as the home page, a back step or a
                // notification url, start with running at zero. Raising it to one gives the finish
                // that follows something to take off.
                running = Math.max(running, 1);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                AdmobAds.WebviewAds(MainActivity.this);
            }
        });
        webView.loadUrl(MyConstants.URL_HOME);

        AdmobAds.AdmobBanner(new AdView(this), findViewById(R.id.banner));
        AdmobAds.AdmobInterstitialRequest(this);
        AdmobRewardedAds.Initialized(this);
    }

    /** Opens the url of a notification that was opened while the app was away, once. */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(MyConstants.PUSH_URL)) {
            webView.loadUrl(MyConstants.PUSH_URL);
        }
        // It is cleared whether or not it was used, so a later resume does not load the same url
        // again.
        MyConstants.PUSH_URL = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.reward) {
            AdmobRewardedAds.showAd(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRewarded(RewardItem reward) {
        webView.loadUrl(MyConstants.URL_REWARD);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        AdmobRewardedAds.LoadAdRequest();
    }

    @Override
    public void onBackPressed() {
        // This runs on every back press, before the step back or the finish.
        AdmobAds.BackPressedCtrlAdmob(this);
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
