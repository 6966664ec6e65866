/*
 * Static helpers over the app's default shared preferences, each write committing synchronously.
 * An absent key reads as 0 from ReadIntPreferences and as true from ReadBooleanPreferences.
 */
package com.fentafen.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedMemory {

    public static void WritePrefernces(Activity act,String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
        SharedPreferences.Editor e = prefs.edit();
        // The new value is always the KEY_RATE count plus one, whatever key is, and it is
        // stored under key.
        int count=ReadIntPreferences(act,MyConstants.KEY_RATE)+1;
        e.putInt(key, count);
        e.commit();
    }

    /**
     * Always stores false, so a key read through ReadBooleanPreferences stays true only until this
     * runs.
     */
    public static void WritePreferncesBoolean(Activity act,String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(key, false);
        e.commit();
    }


    public static int ReadIntPreferences( Activity act,String key){

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
       return prefs.getInt(key, 0);

    }





    public static boolean ReadBooleanPreferences( Activity act,String key){

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
        return prefs.getBoolean(key, true);

    }




/**
 * Removes only the named key, so it reads as the default afterwards.
 */
public static void RemovePreferences(Context c, String key) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
    SharedPreferences.Editor e = prefs.edit();
    e.remove(key);
    e.commit();
    e.commit();
}



    /**
     * Removes every key in the default preferences, including KEY_RATE and KEY_RATE_CTRL, so the
     * rate count restarts at 0 and the prompt check is enabled again.
     */
    public static void ClearPreferences(Activity act) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
        SharedPreferences.Editor e = prefs.edit();
        e.clear();
        e.commit();
    }



}
