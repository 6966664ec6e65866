/*
 * Full-screen splash screen. A tinted progress bar fills over about 1.6 s while a separate timer
 * thread waits 2.5 s and then opens MainActivity. Pressing back interrupts the timer, so the
 * splash closes without opening the main screen.
 */
package com.fentafen.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class splash_screen extends Activity {


    ProgressBar progressBar;
    /**
     * Only the starting value passed to setProgressValue; the bar's later values are never stored
     * here.
     */
    int progress = 0;

    RelativeLayout relativeLayout;
    TextView textView;

    private int i = 0;
    /**
     * Kept as a field so onBackPressed can interrupt the wait.
     */
    private Thread timerThread;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature must be requested before setContentView; Android rejects it
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        relativeLayout = findViewById(R.id.activity_splash_screen);


        textView = findViewById(R.id.textView);
        textView.setTextColor(getResources().getColor(R.color.splash_text_color));


        progressBar = findViewById(R.id.progressBar);
        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.splash_progress), PorterDuff.Mode.SRC_IN);


        // Opens MainActivity after 2.5 s. The finally block closes the splash even when the sleep
        // is interrupted (back pressed), in which case MainActivity is not started.
        timerThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2500);
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    finish();
                }
            }
        };
        timerThread.start();

        // Starts the bar at 0. Its steps run apart from the timer, so the bar is full before the
        // 2.5 s wait ends.
        setProgressValue(progress);
    }


    /**
     * Each call sets the bar, then schedules itself on a new thread 80 ms later with 5 added, until
     * the value reaches 100 after 20 steps, about 1.6 s.
     */
    private void setProgressValue(final int progress) {
        progressBar.setProgress(progress);
        if (progress >= 100) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(80);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Runs even when the sleep was interrupted, so the bar still advances.
                setProgressValue(progress + 5);
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        // The interrupt ends the timer's sleep with InterruptedException, so startActivity is
        // skipped.
        timerThread.interrupt();
        finish();
        super.onBackPressed();

    }


}
