/*
 * Drives MainActivity under Robolectric to check its WebView, back key, banner, interstitial,
 * rewarded ad, notification urls and rate prompt. Each test opens the screen with start(), which
 * makes every later load fire the page callbacks. It then follows links to produce completed
 * loads, idling the main looper so that ad loads posted there can finish.
 */
package com.fentafen.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ShadowWebView web;

    /**
     * Building a new activity leaves statics as they were. Without this, counts, the interstitial
     * or a pending url left by one test would carry into the next.
     */
    @Before
    public void resetSharedState() {
        MainActivity.running = 0;
        MainActivity.LOADING_COUNTER = 0;
        AdmobAds.interstitialAd = null;
        AdmobAds.bannerLoaded = false;
        MyConstants.SHOW_BANNER = false;
        MyConstants.SHOW_INTERSTITIAL = false;
        MyConstants.PUSH_URL = null;
    }

    /** Creates the main screen; from then on every page the WebView loads starts and finishes. */
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        web = shadowOf(activity.webView);
        // This is set after setup, so the home page loaded in onCreate fires no callbacks and does
        // not count as a completed load.
        web.performSuccessfulPageLoadClientCallbacks();
        // Lets the ad loads requested in onCreate complete, so an interstitial and a rewarded ad
        // are ready.
        shadowOf(getMainLooper()).idle();
    }

    private void followLinks(int count) {
        for (int i = 0; i < count; i++) {
            // Called directly, as a tapped link would be, so running rises before the page loads.
            web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "https://example.com/" + i);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void showsSiteFollowsLinksAndGoesBack() {
        start();
        assertEquals(MyConstants.URL_HOME, web.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertNull(activity.getActionBar());

        followLinks(1);
        assertEquals("https://example.com/0", web.getLastLoadedUrl());

        // Two history entries make canGoBack true. The first back steps to the home page, and the
        // second, with nothing left, finishes the activity.
        web.pushEntryToHistory(MyConstants.URL_HOME);
        web.pushEntryToHistory("https://example.com/0");
        activity.onBackPressed();
        assertEquals(MyConstants.URL_HOME, activity.webView.getOriginalUrl());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerSitsInItsLayoutAndLoads() {
        MyConstants.SHOW_BANNER = true;
        start();
        ViewGroup banner = activity.findViewById(R.id.banner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertTrue(AdmobAds.bannerLoaded);
    }

    @Test
    public void interstitialShowsOnSixthLoadAndEverySecondBack() {
        MyConstants.SHOW_INTERSTITIAL = true;
        start();
        InterstitialAd first = AdmobAds.interstitialAd;
        // Trace: these five links give five completed loads. The unidled link below and the next
        // one together give the sixth, which shows the ad and requests a new one.
        followLinks(5);
        // A redirect: two links before the page finishes make one completed load.
        web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "https://example.com/a");
        assertSame(first, AdmobAds.interstitialAd);
        followLinks(1);
        assertEquals(0, MainActivity.LOADING_COUNTER);
        assertNotSame(first, AdmobAds.interstitialAd);

        InterstitialAd second = AdmobAds.interstitialAd;
        // Idling lets the replacement load, since only a loaded interstitial is shown. The first
        // back then replaces it, the second keeps it and the third replaces it again.
        shadowOf(getMainLooper()).idle();
        activity.onBackPressed();
        assertNotSame(second, AdmobAds.interstitialAd);
        InterstitialAd third = AdmobAds.interstitialAd;
        shadowOf(getMainLooper()).idle();
        activity.onBackPressed();
        assertSame(third, AdmobAds.interstitialAd);
        activity.onBackPressed();
        assertNotSame(third, AdmobAds.interstitialAd);
    }

    @Test
    public void rewardedAdLoadsRewardPage() {
        start();
        // The ad loaded during start, so the tap rewards the user and loads the reward page.
        // Closing the ad requests the next one, which is ready only after the looper runs.
        shadowOf(activity).clickMenuItem(R.id.reward);
        assertEquals(MyConstants.URL_REWARD, web.getLastLoadedUrl());

        web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "https://example.com/a");
        // This tap comes before idling, so no ad is ready: a toast appears and the page stays on
        // the link.
        shadowOf(activity).clickMenuItem(R.id.reward);
        assertEquals(activity.getString(R.string.adsnotload), ShadowToast.getTextOfLatestToast());
        assertEquals("https://example.com/a", web.getLastLoadedUrl());

        shadowOf(getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.reward);
        assertEquals(MyConstants.URL_REWARD, web.getLastLoadedUrl());
    }

    @Test
    public void openedNotificationShowsItsUrlOnce() throws Exception {
        // Opened before the screen exists, so it waits for OneSignal's init in onCreate and is
        // loaded on the first resume.
        OneSignal.notificationOpened(new JSONObject().put("url", "https://example.com/before"));
        start();
        assertEquals("https://example.com/before", web.getLastLoadedUrl());

        OneSignal.notificationOpened(new JSONObject().put("url", "https://example.com/news"));
        controller.pause().resume();
        assertEquals("https://example.com/news", web.getLastLoadedUrl());

        followLinks(1);
        // A payload with no url and a null payload must both leave the last loaded page unchanged.
        OneSignal.notificationOpened(new JSONObject().put("title", "no url"));
        controller.pause().resume();
        OneSignal.notificationOpened(null);
        controller.pause().resume();
        assertEquals("https://example.com/0", web.getLastLoadedUrl());
    }

    @Test
    public void ratePromptOpensOnFortyFifthLoad() {
        start();
        // Forty-four completed loads show no dialog and the forty-fifth does. Later then restarts
        // the count, so the next prompt again needs forty-five loads.
        followLinks(44);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        followLinks(1);
        AlertDialog later = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(later.isShowing());
        later.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        followLinks(44);
        assertSame(later, ShadowAlertDialog.getLatestAlertDialog());
        followLinks(1);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(later, rate);
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("market://details?id=com.fentafen.app",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // After Rate, forty-five more loads bring no new dialog.
        followLinks(45);
        assertSame(rate, ShadowAlertDialog.getLatestAlertDialog());
    }
}
