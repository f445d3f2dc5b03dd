/*
 * Shows a bottom sheet with take-photo, select-picture and cancel actions and reports the choice
 * to a Callback2<Integer>: 0 for take photo, 1 for select picture. Cancel only dismisses, and a
 * null callback is allowed, in which case both choice buttons just close the sheet.
 */
package com.quarolor.mvshow.video.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quarolor.mvshow.video.databinding.DialogAvatarBinding;
import com.quarolor.mvshow.video.listener.Callback2;

public class AvatarDialog extends BottomSheetDialog {
    private DialogAvatarBinding mBinding;

    public AvatarDialog(@NonNull Context context, Callback2<Integer> callback) {
        super(context);
        mBinding = DialogAvatarBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        mBinding.cancel.setOnClickListener(this::onCancelClick);
        mBinding.takePhoto.setOnClickListener(v -> onTakePhotoClick(callback, v));
        mBinding.selectPic.setOnClickListener(v -> onSelectPicClick(callback, v));

        // The window is made transparent, full width and bottom-aligned; it is skipped when the
        // dialog has no window.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable());
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * The callback runs before dismiss(), so the caller handles the choice while the sheet is
     * still attached.
     */
    private void onTakePhotoClick(Callback2<Integer> callback, View v) {
        if (callback != null) {
            callback.call(0);
        }
        dismiss();
    }

    private void onSelectPicClick(Callback2<Integer> callback, View v) {
        if (callback != null) {
            callback.call(1);
        }
        dismiss();
    }
}
