/*
 * Shows a non-cancelable confirmation, 80% of the screen wide, with a settable title, an OK button
 * that only dismisses, and an optional sound switch. showSoundSwitch reveals the switch group and
 * ties the switch to the AppConfig muted flag for key 2 or key 4, depending on the model's type.
 * show() skips finishing or destroyed activities and ignores a BadTokenException.
 */
package com.quarolor.mvshow.video.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.databinding.DialogSuccessBinding;
import com.quarolor.mvshow.video.wallpaper.WallpaperHelper;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.show.model.LockShowModel;
import com.quarolor.mvshow.video.show.model.ShowModel;
import com.quarolor.mvshow.video.show.model.WallpaperPreviewModel;

public class SuccessDialog extends Dialog {
    private DialogSuccessBinding binding;
    private Context context;

    public SuccessDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        binding = DialogSuccessBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final int pw = dm.widthPixels;
        final int width = (int) (pw * 0.8);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.successBtn.setOnClickListener(this::onOkClick);
    }

    private void onOkClick(View view) {
        dismiss();
    }

    /**
     * Stores the switch state as the muted flag for key 2, then calls startVideoWallpaper when the
     * dialog was built with an Activity context.
     */
    private void onSoundSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        AppConfig.setResourceMuted(2, isChecked);
        if (context instanceof Activity) {
            WallpaperHelper.getInstance().startVideoWallpaper((Activity) context);
        }
    }

    public void setSuccessTitle(int resId) {
        binding.successTitle.setText(resId);
    }

    /**
     * The group is shown for any model, but only WallpaperPreviewModel and LockShowModel set the
     * text, state and listener; for any other model the switch keeps its layout defaults.
     */
    public void showSoundSwitch(ShowModel model) {
        binding.soundGroup.setVisibility(View.VISIBLE);
        if (model instanceof WallpaperPreviewModel) {
            binding.soundText.setText(R.string.wallpaper_voice_switch);
            binding.soundSwitch.setChecked(AppConfig.isResourceMuted(2));
            // The listener is attached after setChecked, so setting the stored state here does not
            // run onSoundSwitchChanged on the first call.
            binding.soundSwitch.setOnCheckedChangeListener(this::onSoundSwitchChanged);
        } else if (model instanceof LockShowModel) {
            binding.soundText.setText(R.string.lock_voice_switch);
            binding.soundSwitch.setChecked(AppConfig.isResourceMuted(4));
            // For LockShowModel a toggle stores the muted flag for key 4 and does not call
            // WallpaperHelper.
            binding.soundSwitch.setOnCheckedChangeListener(((buttonView, isChecked) -> {
                AppConfig.setResourceMuted(4, isChecked);
            }));
        }
    }

    /**
     * Showing is skipped when the context is a finishing or destroyed Activity, and a
     * BadTokenException from super.show() is swallowed.
     */
    @Override
    public void show() {
        Context context = this.context;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            // ignore
        }
    }
}
