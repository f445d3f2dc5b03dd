/*
 * Shows a non-cancelable update prompt whose description and negative button depend on an
 * UpdateResult, and whose positive button gives way to a progress button as a download runs.
 * Callers drive the display in order: startDownload, then updateDownload for each chunk, then
 * completeDownload, which switches the progress button to install. User actions go to an
 * UpdateCallback set via setUpdateDialogCallback: positive, negative (which also dismisses) and
 * install. Install fires only once the progress button is in the INSTALL_APP state.
 */
package com.quarolor.mvshow.video.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.quarolor.mvshow.video.base.BaseDialog;
import com.quarolor.mvshow.video.databinding.DialogUpdateBinding;
import com.quarolor.mvshow.video.entity.UpdateResult;
import com.quarolor.mvshow.video.utils.ImageUtils;
import com.quarolor.mvshow.video.utils.ScreenUtils;
import com.quarolor.mvshow.video.view.UpdateProgressButton;

public class UpdateDialog extends BaseDialog {
    private DialogUpdateBinding mBinding;
    private UpdateCallback mCallback;

    public UpdateDialog(Context context, UpdateResult result) {
        super(context);
        mBinding = DialogUpdateBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        setupWindow(context);

        // An empty description leaves the layout's default text in place.
        if (!TextUtils.isEmpty(result.desc)) {
            mBinding.dlgDes.setText(result.desc);
        }

        // A result state of 2 hides the negative button; since the dialog is also non-cancelable,
        // it can then only be left through the callbacks.
        if (result.state == 2) {
            mBinding.dlgNegativeBtn.setVisibility(View.GONE);
        } else {
            mBinding.dlgNegativeBtn.setVisibility(View.VISIBLE);
        }

        // The progress button starts INVISIBLE, so it keeps its layout space until a download
        // begins.
        mBinding.dlgProgress.setVisibility(View.INVISIBLE);
        mBinding.dlgPositiveBtn.setOnClickListener(this::onPositiveClick);
        mBinding.dlgNegativeBtn.setOnClickListener(this::onNegativeClick);
        mBinding.dlgProgress.setOnClickListener(this::onProgressClick);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Does not dismiss; the caller is expected to respond, for example by calling startDownload.
     */
    private void onPositiveClick(View v) {
        if (mCallback != null) {
            mCallback.onPositiveClick();
        }
    }

    private void onNegativeClick(View v) {
        dismiss();
        if (mCallback != null) {
            mCallback.onNegativeClick();
        }
    }

    /**
     * Taps while the button is still DOWNLOADING are ignored; only the INSTALL_APP state reaches
     * onInstallClick.
     */
    private void onProgressClick(View v) {
        if (mBinding.dlgProgress.getState() == UpdateProgressButton.ProgressState.INSTALL_APP) {
            if (mCallback != null) {
                mCallback.onInstallClick();
            }
        }
    }

    /**
     * Sets progress to whatever max is current, so the bar shows full whether max is the
     * placeholder 10 or the total length from updateDownload.
     */
    public void completeDownload() {
        mBinding.dlgPositiveBtn.setVisibility(View.INVISIBLE);
        mBinding.dlgProgress.setVisibility(View.VISIBLE);
        mBinding.dlgProgress.setStatus(UpdateProgressButton.ProgressState.INSTALL_APP);
        mBinding.dlgProgress.setProgress(mBinding.dlgProgress.getMax());
    }

    public void setUpdateDialogCallback(UpdateCallback callback) {
        this.mCallback = callback;
    }

    /**
     * 设置窗口
     */
    public void setupWindow(Context context) {
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable());
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // The width is the screen width minus 80 dp, which leaves a 40 dp margin on each side
            // once centered.
            params.width = ImageUtils.getScreenWidth(context) - ScreenUtils.dpToPx(80.0F);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            getWindow().setAttributes(params);
        }
    }

    /**
     * A max of 10 with progress 0 shows an empty bar until updateDownload supplies real lengths.
     */
    public void startDownload() {
        mBinding.dlgPositiveBtn.setVisibility(View.INVISIBLE);
        mBinding.dlgProgress.setVisibility(View.VISIBLE);
        mBinding.dlgProgress.setStatus(UpdateProgressButton.ProgressState.DOWNLOADING);
        mBinding.dlgProgress.setMax(10);
        mBinding.dlgProgress.setProgress(0);
    }

    /**
     * Each call resets max to totalLength and progress to readLength, so 512 of 2048 bytes shows a
     * quarter-filled bar. Visibility and state are set again so it also works without a prior
     * startDownload.
     */
    public void updateDownload(long readLength, long totalLength) {
        mBinding.dlgPositiveBtn.setVisibility(View.INVISIBLE);
        mBinding.dlgProgress.setVisibility(View.VISIBLE);
        mBinding.dlgProgress.setStatus(UpdateProgressButton.ProgressState.DOWNLOADING);
        mBinding.dlgProgress.setMax((int) totalLength);
        mBinding.dlgProgress.setProgress((int) readLength);
    }

    /**
     * Callbacks for the dialog's three actions; only onNegativeClick comes after the dialog
     * dismisses itself.
     */
    public interface UpdateCallback {
        void onPositiveClick();

        void onNegativeClick();

        void onInstallClick();
    }

}
