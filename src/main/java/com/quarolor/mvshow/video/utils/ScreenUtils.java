/*
 * Converts between px and dp with the system density and reads the screen size from the default
 * display through the application's window manager.
 */
package com.quarolor.mvshow.video.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.quarolor.mvshow.video.App;

public class ScreenUtils {
    /**
     * px 转 dp
     */
    public static int pxToDp(float pxValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: at
        // density 3.0, 100 px gives 33.83, which becomes 33.
        return (int) (pxValue / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp 转 px
     *
     * @param dpValue dp 值
     * @return 像素值   
     */
    public static int dpToPx(float dpValue) {
        // At density 3.0, 10 dp gives 30.5, which the cast turns into 30.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 高 px
     */
    public static int getScreenHeightPx() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) App.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 宽 px
     */
    public static int getScreenWidthPx() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) App.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }


    /**
     * 高 px 转 dp
     */
    public static int getScreenHeightDp(Context context) {
        // The pixel count comes from the context's resources, while pxToDp divides by the system
        // density.
        return ScreenUtils.pxToDp(context.getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * 宽 px 转 dp
     */
    public static int getScreenWidthDp(Context context) {
        return ScreenUtils.pxToDp(context.getResources().getDisplayMetrics().widthPixels);
    }
}
