/*
 * Wallpaper show model with no required permissions, wallpaper success and ad alert strings, a
 * set-wallpaper title and a refresh that does nothing. It differs from WallpaperPreviewModel only
 * in its type, 8 against 2.
 */
package com.quarolor.mvshow.video.show.model;

import com.hnzht.wallpaper.yy.R;

public class WallpaperShowModel extends AbstractShowModel {

    @Override
    public int getSuccessAlertRes() {
        return R.string.success_alert_wallpaper;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public String[] getRequiredPermissions() {
        return new String[0];
    }

    @Override
    public int getAdAlertRes() {
        return R.string.ad_alert_fun_v_wallpaper;
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public int getTitleRes() {
        return R.string.set_wallpaper;
    }
}
