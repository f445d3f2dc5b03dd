/*
 * Shows a centered, wrap-content loading indicator whose AnimationDrawable runs while the dialog
 * is shown. show() starts the animation and onStop() stops it, so repeated show/dismiss cycles
 * restart it from the drawable's current state.
 */
package com.quarolor.mvshow.video.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.base.BaseDialog;

public class LoadingDialog extends BaseDialog {
    private AnimationDrawable mDrawable;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        ImageView loadingImage = (ImageView) findViewById(R.id.loading_image);
        // The layout's image must hold an AnimationDrawable; any other drawable makes this cast
        // throw.
        mDrawable = (AnimationDrawable) loadingImage.getDrawable();

        getWindow().setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        // Passing 0 removes the window's enter and exit animations, so the dialog appears and
        // disappears at once.
        getWindow().setWindowAnimations(0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The animation is stopped when the dialog stops, so the drawable does not keep cycling
        // after dismissal.
        mDrawable.stop();
    }

    @Override
    public void show() {
        super.show();
        mDrawable.start();
    }
}
