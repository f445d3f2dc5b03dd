/*
 * Ad view that hands the unlock ad layout to its base class and returns true from the overridden
 * boolean hook.
 */
package com.quarolor.mvshow.video.ad;

import android.content.Context;

import com.milavia.app.ad.view.a;
import com.hnzht.wallpaper.yy.R;

public class UnlockAdView extends a{


    public UnlockAdView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ad_unlock;
    }

    @Override
    protected boolean k() {
        return true;
    }


}
