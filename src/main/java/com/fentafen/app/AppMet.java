/*
 * Shows a rate dialog over the given activity and keeps the user's answer in shared preferences.
 * The positive button stores a flag under KEY_RATE_CTRL and opens the app's store listing. The
 * negative button removes the KEY_RATE value. The dialog itself holds no state, so all that
 * outlasts it is in those two keys.
 */
package com.fentafen.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The rate prompt that WebviewAds opens after INT_RATE_DIALOG page loads.
 */
public class AppMet {

    public static void RateApp(final Activity act) {
        new AlertDialog.Builder(act)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rated: no further prompts.
                        SharedMemory.WritePreferncesBoolean(act, MyConstants.KEY_RATE_CTRL);
                        // The flag is written before startActivity, so it stays set even if no app
                        // handles the market: url and the start throws.
                        act.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + act.getPackageName())));
                    }
                })
                .setNegativeButton(R.string.rate_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Later: the count starts again from zero.
                        SharedMemory.RemovePreferences(act, MyConstants.KEY_RATE);
                    }
                })
                .show();
    }
}
