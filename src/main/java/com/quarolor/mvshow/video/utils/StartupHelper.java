package com.quarolor.mvshow.video.utils;

import android.app.Activity;

import com.hnzht.wallpaper.yy.R;
import com.milavia.app.ad.NativeAdLoader;

public class StartupHelper {

    /**
     * Runs while the splash is up: starts loading the native ad the home list shows, so one can
     * be ready when the list first asks for it.
     */
    public static void start(Activity activity) {
        NativeAdLoader.get(activity.getString(R.string.native_sid)).preload(activity.getApplicationContext());
    }
}
