/*
 * Lazily creates a single wrapper around the private SharedPreferences file "mango" and exposes
 * string reads and writes to it.
 */
package com.milavia.app.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    private static PreferenceStore instance;
    private SharedPreferences prefs;

    private PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PreferenceStore getInstance() {
        if (instance == null) {
            // getContext() is null until CommonManager.init runs, so a first call before init
            // throws NullPointerException.
            instance = new PreferenceStore(
                    CommonManager.getInstance().getContext().getSharedPreferences("mango", Context.MODE_PRIVATE));
        }
        return instance;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // getString sees the new value.
        prefs.edit().putString(key, value).apply();
    }
}
