/*
 * Ad view that hands the portrait ad layout to its base class and returns true from the overridden
 * boolean hook.
 */
package com.quarolor.mvshow.video.ad;

import android.content.Context;

import com.milavia.app.ad.view.a;
import com.hnzht.wallpaper.yy.R;

/**
 * 竖版广告样式
 */
public class PortraitAdView extends a {

    public PortraitAdView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ad_portrait;
    }

    @Override
    protected boolean k() {
        return true;
    }
}
