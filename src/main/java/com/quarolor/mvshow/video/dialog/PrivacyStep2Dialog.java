/*
 * Shows the second privacy consent dialog at 75% of the screen width with reject and accept
 * buttons. It cannot be cancelled with the back key or an outside touch, and either button
 * dismisses it and reports false or true to the required callback.
 */
package com.quarolor.mvshow.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.listener.Callback2;

public class PrivacyStep2Dialog extends Dialog {

    public PrivacyStep2Dialog(@NonNull Context context, @NonNull Callback2<Boolean> callback) {
        super(context);
        setContentView(R.layout.dialog_privacy_step2);
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final int pw = dm.widthPixels;
        final int width = (int) (pw * 0.75);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View reject = findViewById(R.id.reject);
        View accept = findViewById(R.id.accept);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, and only the accept view yields
                // true; the reject button and any other clicked view yield false.
                dismiss();
                if (v == accept) {
                    callback.call(true);
                } else {
                    callback.call(false);
                }
            }
        };
        reject.setOnClickListener(onClickListener);
        accept.setOnClickListener(onClickListener);
    }
}
