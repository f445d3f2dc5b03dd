/*
 * Item style named "gravity" that returns 0 as its icon resource, unlike the videos and images
 * styles, but shares their item layout.
 */
package com.quarolor.mvshow.video.show.model;

import com.hnzht.wallpaper.yy.R;

public class GravityItemStyle implements ItemStyle {
    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public String getName() {
        return "gravity";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_video_item;
    }
}
