package com.quarolor.mvshow.video.screen.notch;

import android.content.Context;

/**
 * Notch and status bar heights for the ROM permission helpers.
 */
public class NotchHelper {

    /**
     * The system status_bar_height dimen in pixels, or 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * A notch never reaches below the status bar, so its height is taken as the status bar height.
     */
    public static int getNotchHeight(Context context) {
        return getStatusBarHeight(context);
    }
}
