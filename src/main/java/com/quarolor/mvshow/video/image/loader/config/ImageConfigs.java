package com.quarolor.mvshow.video.image.loader.config;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options every Glide load starts from.
 */
public class ImageConfigs {
    private final RequestOptions mRequestOptions;

    private ImageConfigs(RequestOptions requestOptions) {
        mRequestOptions = requestOptions;
    }

    /**
     * Glide's own defaults, unchanged.
     */
    public static ImageConfigs getDefaults() {
        return new ImageConfigs(new RequestOptions());
    }

    public RequestOptions getRequestOptions() {
        return mRequestOptions;
    }
}
