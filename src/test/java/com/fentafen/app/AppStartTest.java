/*
 * Starts the app the way the launcher does and follows it from the splash screen to the main
 * screen. It checks the splash's fullscreen window, text and progress tint. It checks that the
 * splash finishes on its own and leaves no thread running its code. It checks that the activity
 * the splash starts loads the home page.
 */
package com.fentafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the manifest's launcher, the splash, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenOpensMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class is read from the manifest's launch intent, so the test follows
        // whichever activity the manifest names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        // A separate instance shows that back on the splash finishes it; the checks below use a
        // fresh one.
        Activity backedOut = Robolectric.buildActivity(launcher, launch).setup().get();
        backedOut.onBackPressed();
        assertTrue(backedOut.isFinishing());

        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TextView text = splash.findViewById(R.id.textView);
        assertEquals(app.getString(R.string.app_name), text.getText().toString());
        assertEquals(app.getColor(R.color.splash_text_color), text.getCurrentTextColor());
        ProgressBar bar = splash.findViewById(R.id.progressBar);
        assertEquals(new PorterDuffColorFilter(app.getColor(R.color.splash_progress), PorterDuff.Mode.SRC_IN),
                ((LayerDrawable) bar.getProgressDrawable()).getDrawable(0).getColorFilter());
        // Polls for up to 100 rounds of 100 ms, ten seconds in all, for the splash to finish by
        // itself.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(bar.getProgress() > 0);
        assertTrue(splash.isFinishing());
        Thread.sleep(200);
        // After a further 200 ms, no live thread may still be in splash_screen's code. startsWith
        // also catches its nested and anonymous classes, whose names extend its own.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                assertFalse(frame.getClassName().startsWith(splash_screen.class.getName()));
            }
        }

        // The main screen is built from the intent the splash actually started, not from a new
        // one.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Main screen shows " + shadowOf(main.webView).getLastLoadedUrl());
        assertEquals(MyConstants.URL_HOME, shadowOf(main.webView).getLastLoadedUrl());
    }
}
