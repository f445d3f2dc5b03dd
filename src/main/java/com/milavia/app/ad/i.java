package com.milavia.app.ad;

import com.milavia.ad.sdk.FunNativeAd;

/**
 * Short-name NativeAdListener: a(ad) receives each loaded ad.
 */
public abstract class i implements NativeAdListener {

    public abstract void a(FunNativeAd ad);

    @Override
    public void onAdLoaded(FunNativeAd ad) {
        a(ad);
    }
}
