/*
 * Shows a bottom-sheet text field, capped at 10 characters, for editing a name, with a live
 * "current/10" counter. It opens with the given content and the cursor at its end. OK trims the
 * text and, if anything is left, passes it to the callback and closes; otherwise it shows a toast
 * and stays open. The window is resized for the soft keyboard in setupWindow.
 */
package com.quarolor.mvshow.video.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.databinding.DialogNameInputBinding;
import com.quarolor.mvshow.video.listener.Callback2;
import com.quarolor.mvshow.video.utils.ToastUtils;

public class NameInputDialog extends BottomSheetDialog {
    private DialogNameInputBinding mBinding;

    public NameInputDialog(@NonNull Context context, String title, String content, Callback2<String> callback) {
        super(context);
        mBinding = DialogNameInputBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        setupWindow();

        mBinding.title.setText(title);
        mBinding.cancel.setOnClickListener(this::onCancelClick);
        mBinding.ok.setOnClickListener(v -> onOkClick(callback, v));
        // The content must be non-null, since its length positions the cursor and seeds the
        // counter.
        mBinding.input.requestFocus();
        mBinding.input.setText(content);
        // The cursor goes to the end of the preset text, so typing appends instead of inserting at
        // the start.
        mBinding.input.setSelection(content.length());
        mBinding.count.setText(String.format("%s/%s", content.length(), 10));
        // The LengthFilter is applied after setText and only limits later edits, so a preset name
        // of 12 characters stays whole and the counter reads "12/10".
        mBinding.input.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10)
        });
        mBinding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is refreshed after every edit from the editable's current length, so
                // "abc" shows "3/10".
                mBinding.count.setText(String.format("%s/%s", s.length(), 10));
            }
        });
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onOkClick(Callback2<String> callback, View v) {
        // Surrounding whitespace is trimmed, so input of only spaces counts as empty and only
        // triggers the toast.
        String name = mBinding.input.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            if (callback != null) {
                callback.call(name);
            }
            dismiss();
        } else {
            ToastUtils.showToastById(R.string.please_input);
        }
    }

    /**
     * 设置窗口
     */
    public void setupWindow() {
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable());
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
            // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input and buttons
            // stay above it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
