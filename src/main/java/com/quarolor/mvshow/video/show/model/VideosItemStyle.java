/*
 * Item style named "videos" that has the watches drawable as its icon and uses the shared video
 * item layout.
 */
package com.quarolor.mvshow.video.show.model;

import com.hnzht.wallpaper.yy.R;

public class VideosItemStyle implements ItemStyle {
    @Override
    public int getIconRes() {
        return R.drawable.ic_watches;
    }

    @Override
    public String getName() {
        return "videos";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_video_item;
    }
}
