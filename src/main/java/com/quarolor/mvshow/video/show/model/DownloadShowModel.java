/*
 * Download show model of type 64 that asks for external storage read and write permissions on
 * every call. Its refresh and download-finished hooks do nothing.
 */
package com.quarolor.mvshow.video.show.model;

import android.Manifest;

import com.hnzht.wallpaper.yy.R;

public class DownloadShowModel extends BaseShowModel {

    @Override
    public void onRefresh() {

    }

    @Override
    public String[] getRequiredPermissions() {
        return new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    @Override
    public int getAdAlertRes() {
        return R.string.ad_alert_fun_v_download;
    }

    @Override
    public int getSuccessAlertRes() {
        return R.string.success_alert_v_download;
    }

    @Override
    public int getType() {
        return 64;
    }

    /**
     * The title reuses the ad alert string rather than a separate title resource.
     */
    @Override
    public int getTitleRes() {
        return R.string.ad_alert_fun_v_download;
    }

    public void onDownloadFinished() {

    }
}
