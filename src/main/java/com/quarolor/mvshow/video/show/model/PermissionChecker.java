/*
 * Capabilities of a device permission helper: availability, opening settings, status bar height,
 * op state, key, float window settings and MIUI detection.
 */
package com.quarolor.mvshow.video.show.model;

import android.app.Activity;
import android.content.Context;

public interface PermissionChecker {
    boolean isAvailable(Context context);
    boolean canOpenSettings(Context context);
    int getStatusBarHeight(Context context);
    boolean isOpAllowed(Context context);
    String getKey();
    int openFloatWindowSetting(Activity activity);
    boolean isMiui();
}
