/*
 * Image helpers: a decode sample size for a target size, random avatar picks from a string-array
 * resource, and the display width in pixels.
 */
package com.quarolor.mvshow.video.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Random;

public class ImageUtils {

    static {
        new ThreadLocal<SimpleDateFormat>() {
            @Override
            protected SimpleDateFormat initialValue() {
                return new SimpleDateFormat();
            }
        };
    }

    /**
     * Starts at 1 and keeps doubling while both halved dimensions, divided by the factor, still
     * reach the request. Example: a 4000x3000 image requested at 1000x1000 halves to 2000x1500, so
     * factor 1 passes and doubles to 2; 1500 / 2 = 750 falls below 1000, so 2 is returned. An
     * image no larger than the request keeps 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            {// inSampleSize终为2的n次幂
                while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                    inSampleSize *= 2;
                }
            }
        }
        Logger.logVerbose("reqW:" + reqWidth + "    reqH:" + reqHeight + "   inSampleSize:" + inSampleSize);
        return inSampleSize;
    }

    // picks 8 distinct non-empty heads; count is not used
    public static ArrayList<String> getRandomUserHeads(int count) {
        ArrayList<String> list = new ArrayList<>();

        String[] head_array = App.getInstance().getResources().getStringArray(R.array.user_heads_array);
        while (list.size() < 8) {
            Random random = new Random();
            int index = random.nextInt(head_array.length);

            if (!TextUtils.isEmpty(head_array[index])) {
                list.add(head_array[index]);
                // A chosen entry is set to null so the empty check rejects it on later draws.
                head_array[index] = null;
            }

        }
        return list;
    }

    /**
     * Width in pixels from the given context's resources.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }
}
