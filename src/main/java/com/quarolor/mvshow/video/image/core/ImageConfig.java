/*
 * Immutable settings created through Builder: getImageConfigs and isDebugMode return whatever the
 * builder held when build ran.
 */
package com.quarolor.mvshow.video.image.core;

import com.quarolor.mvshow.video.image.loader.config.ImageConfigs;

/**
 * Settings ImageInitializer applies to the image loader. Without setImageConfigs the defaults
 * are used; debug mode is off unless set.
 */
public class ImageConfig {
    private final ImageConfigs mImageConfigs;
    private final boolean mDebugMode;

    /**
     * Fields are copied at build time, so changing the builder afterwards does not alter a config
     * that has already been built.
     */
    private ImageConfig(Builder builder) {
        mImageConfigs = builder.mImageConfigs;
        mDebugMode = builder.mDebugMode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public ImageConfigs getImageConfigs() {
        return mImageConfigs;
    }

    public boolean isDebugMode() {
        return mDebugMode;
    }

    public static class Builder {
        /**
         * The defaults are in place from the start, which makes setImageConfigs optional; each
         * Builder holds its own values.
         */
        private ImageConfigs mImageConfigs = ImageConfigs.getDefaults();
        private boolean mDebugMode;

        public Builder setImageConfigs(ImageConfigs imageConfigs) {
            mImageConfigs = imageConfigs;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            mDebugMode = debugMode;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
