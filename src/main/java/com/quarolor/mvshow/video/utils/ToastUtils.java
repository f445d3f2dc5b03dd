/*
 * Shows a centered toast built from the view_toast layout, using the application context so
 * callers need no Activity.
 */
package com.quarolor.mvshow.video.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.App;

public class ToastUtils {
    public static void showToastById(int stringId) {
        String content = App.getInstance().getString(stringId);
        showToastWithDuration(content, Toast.LENGTH_SHORT);
    }


    public static void showToast(String content) {
        showToastWithDuration(content, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(String content, int duration) {
        Context context = App.getInstance().getApplicationContext();
        // makeText only supplies the Toast object; its default view is replaced below by the
        // inflated layout, whose toast_content text view carries the message.
        Toast toast = Toast.makeText(context, content, duration);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_toast, null);
        TextView tv = (TextView) view.findViewById(R.id.toast_content);
        tv.setText(content);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
