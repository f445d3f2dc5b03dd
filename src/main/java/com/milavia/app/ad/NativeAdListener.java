package com.milavia.app.ad;

import com.milavia.ad.sdk.FunNativeAd;

/**
 * Callers override only the callback they need.
 */
public interface NativeAdListener {

    /**
     * A native ad is ready to bind.
     */
    default void onAdLoaded(FunNativeAd ad) {
    }

    /**
     * The SDK has filled an ad for sid.
     */
    default void onNativeAdFilled(String sid) {
    }
}
