/*
 * Base for native ad cards. The constructor inflates the subclass layout into this frame, and
 * showAd stores the ad and listener through bindAd before making the view visible.
 */
package com.milavia.app.ad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.ad.sdk.k;

/**
 * Base native ad view: inflates the subclass layout into itself and keeps the ad bound to it.
 */
public abstract class a extends FrameLayout {

    protected FunNativeAd nativeAd;
    protected k showListener;

    public a(Context context) {
        super(context);
        // getLayoutId runs inside the base constructor, before subclass fields are set, so an
        // override must return a constant resource id.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract boolean k();

    public void bindAd(FunNativeAd ad, @Nullable k listener) {
        nativeAd = ad;
        showListener = listener;
    }

    public void showAd(FunNativeAd ad, @Nullable k listener) {
        bindAd(ad, listener);
        setVisibility(VISIBLE);
    }
}
