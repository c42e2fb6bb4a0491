/*
 * Reads and writes typed values in the private "AppPreferences" file. Every getInstance() call
 * builds a new wrapper, but all of them share that one file. Missing keys read as 0 or false,
 * except where getInt is given its own default.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's counters and flags, kept in SharedPreferences. */
public class AppPreferences {
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so an
     * immediate read already sees the new value.
     */
    public void saveData(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void saveData(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
