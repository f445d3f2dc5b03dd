package com.milavia.app.ad.view;

import android.content.Context;

import com.milavia.app.ad.R;

/**
 * Native ad card used in the news feed.
 */
public class NativeAdView extends a {

    public NativeAdView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ad_native_view;
    }

    @Override
    protected boolean k() {
        return true;
    }
}
