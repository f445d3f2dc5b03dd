/*
 * Lists a set of Android permissions as rows, each marked granted or not, with denied rows opening
 * that permission's settings screen when tapped. showPermissions rebuilds the rows and recomputes
 * allGranted, which alone enables the confirm button and gates the confirm listener.
 * refreshPermissions re-runs the check on the stored array, and bindItem takes both the array and
 * the button text from a ShowModel. The dialog is non-cancelable, closing through the close button
 * shows a failure toast, and show() skips finishing or destroyed activities.
 */
package com.quarolor.mvshow.video.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.databinding.DialogGrantPermissionBinding;
import com.quarolor.mvshow.video.check.permission.PermissionChecker;
import com.quarolor.mvshow.video.show.model.ShowModel;
import com.quarolor.mvshow.video.ui.PermissionHelper;
import com.quarolor.mvshow.video.utils.ToastUtils;
import com.quarolor.mvshow.video.view.PermissionStateItemView;

import java.util.List;

public class PermissionGrantDialog extends Dialog {
    DialogGrantPermissionBinding binding;
    private Activity activity;
    /**
     * Recomputed on each showPermissions call; it is true only when every listed permission
     * reports as granted.
     */
    private boolean allGranted = false;
    private String[] permissions;
    private ShowModel permissionItem;

    private View.OnClickListener clickListener;
    /**
     * Rebuilt by showPermissions as a dash-separated list of denied permission names.
     */
    private String deniedPermissions = "";

    public PermissionGrantDialog(@NonNull Activity context) {
        super(context);
        binding = DialogGrantPermissionBinding.inflate(getLayoutInflater());
        this.activity = context;
        setContentView(binding.getRoot());
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final int pw = dm.widthPixels;
        final int width = (int) (pw * 0.9);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.dialogClose.setOnClickListener(this::onCloseClick);
        binding.dialogButton.setOnClickListener(this::onConfirmClick);
    }

    private void onCloseClick(View view) {
        dismiss();
        ToastUtils.showToastById(R.string.set_function_fail_toast);
    }

    /**
     * Does nothing unless every permission is granted, so the listener cannot fire while any row
     * is still denied.
     */
    private void onConfirmClick(View view) {
        if (allGranted) {
            if (clickListener != null) {
                clickListener.onClick(binding.dialogButton);
            }
            dismiss();
        }
    }

    private void onPermissionClick(String[] permissions, int index, View v) {
        PermissionChecker.openPermissionSettings(activity, permissions[index]);
    }

    /**
     * Re-checks the last array given to showPermissions; if none was stored yet, the null array
     * makes showPermissions return at once.
     */
    public void refreshPermissions() {
        showPermissions(permissions);
    }

    public void setButtonText(int resId) {
        binding.dialogButton.setText(resId);
    }

    /**
     * The model must be non-null; its required permissions fill the list and its title resource
     * becomes the button text.
     */
    public void bindItem(ShowModel model) {
        this.permissionItem = model;
        showPermissions(this.permissionItem.getRequiredPermissions());
        setButtonText(this.permissionItem.getTitleRes());
    }

    public void setConfirmListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void showPermissions(String[] permissions) {
        // A null or empty array leaves the previous rows, stored array and button state unchanged.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        this.permissions = permissions;
        allGranted = true;
        deniedPermissions = "-";
        // Descriptions are read by index alongside the permissions, so the list must have at least
        // as many entries.
        List<String> permissionDes = PermissionHelper.describePermissions(activity, permissions);
        // Old rows are removed first, so each call shows exactly one row per permission.
        binding.permList.removeAllViews();
        for (int i = 0; i < permissions.length; i++) {
            PermissionStateItemView itemView = new PermissionStateItemView(getContext());
            itemView.setPerm(permissionDes.get(i));
            if (PermissionChecker.isPermissionGranted(activity, permissions[i])) {
                itemView.setPermGranted(true);
            } else {
                // With permissions A, B and C where only A is granted, the string grows from "-"
                // to "-B-C-".
                deniedPermissions += permissions[i];
                deniedPermissions += "-";
                allGranted = false;
                itemView.setPermGranted(false);
                // The loop index is copied into a final local so each row's click handler opens
                // the settings for its own permission.
                final int index = i;
                itemView.setClickListener((v) -> {
                    onPermissionClick(permissions, index, v);
                });
            }
            binding.permList.addView(itemView);
        }
        // The button's enabled state mirrors allGranted on every rebuild, so it turns on once a
        // refresh finds everything granted.
        if (allGranted) {
            binding.dialogButton.setEnabled(true);
        } else {
            binding.dialogButton.setEnabled(false);
        }
    }

    @Override
    public void show() {
        // Showing a dialog on a finishing or destroyed Activity is avoided here, and a
        // BadTokenException from super.show() is swallowed.
        Context context = activity;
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
