/*
 * Contract that a show screen drives: lifecycle, click and refresh hooks, plus the resource ids,
 * permissions, type and offset it reads.
 */
package com.quarolor.mvshow.video.show.model;

public interface ShowModel {
    void onShow();

    void onHide();

    void onRefresh();

    int getSuccessAlertRes();

    String[] getRequiredPermissions();

    void onPause();

    void onResume();

    int getRandomOffset();

    void onDestroy();

    int getType();

    int getAdAlertRes();

    void onClick();

    int getTitleRes();
}
