package com.quarolor.mvshow.video.image.core;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.quarolor.mvshow.video.App;

public class ImageInitializer {

    /**
     * Sets Glide up once with the config's request options. Debug mode lowers Glide's log level
     * from its default INFO to VERBOSE.
     */
    public static void initialize(ImageConfig config) {
        GlideBuilder builder = new GlideBuilder()
                .setDefaultRequestOptions(config.getImageConfigs().getRequestOptions())
                .setLogLevel(config.isDebugMode() ? Log.VERBOSE : Log.INFO);
        Glide.init(App.getInstance(), builder);
    }
}
