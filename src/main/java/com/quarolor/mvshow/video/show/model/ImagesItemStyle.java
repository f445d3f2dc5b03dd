/*
 * Item style named "images" that has its own watches drawable as its icon and uses the shared
 * video item layout.
 */
package com.quarolor.mvshow.video.show.model;

import com.hnzht.wallpaper.yy.R;

public class ImagesItemStyle implements ItemStyle {
    @Override
    public int getIconRes() {
        return R.drawable.ic_image_watches;
    }

    @Override
    public String getName() {
        return "images";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_video_item;
    }
}
