/*
 * Writes info-level messages to logcat under one fixed tag.
 */
package com.milavia.app.common.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "common";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
