/*
 * Meizu variant: it adds Meizu security-app activities both to the settings chain and to the
 * ordered overlay intent list, and changes the window-type choice for API 23–25. The factory picks
 * it when DeviceUtils.isMeizu reports true.
 */
package com.quarolor.mvshow.video.show.model;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;

import com.quarolor.mvshow.video.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
class MeizuPermissionHelper extends BasePermissionHelper {

    MeizuPermissionHelper(String romName) {
        super(romName);
    }

    @Override
    public boolean canOpenSettings(Context context) {
        // Order of attempts: the base chain, then the SHOW_APPSEC action with a packageName extra,
        // then the same intent as an explicit AppSecActivity, and finally the base chain once
        // more.
        if (super.canOpenSettings(context)) return true;
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("packageName", context.getPackageName());
        if (startActivitySafely(context, intent)) return true;
        // The action is cleared so that the next attempt relies only on the explicit component;
        // the packageName extra is kept.
        intent.setAction(null);
        intent.setClassName("com.meizu.safe",
                "com.meizu.safe.security.AppSecActivity");
        if (startActivitySafely(context, intent)) return true;
        return super.canOpenSettings(context);
    }

    @Override
    public String getKey() {
        return romName;
    }

    @Override
    public boolean isMiui() {
        return DeviceUtils.isMeizu();
    }

    @Override
    public List<Intent> buildPermissionIntents(Context context, String packageName) {
        List<Intent> list = new ArrayList<>();
        Intent intent = new Intent();
        intent.putExtra("packageName", packageName);
        intent.setClassName("com.meizu.safe",
                "com.meizu.safe.newpermission.ui.AppPermissionsActivity");
        list.add(intent);
        intent = new Intent();
        intent.setClassName("com.meizu.safe",
                "com.meizu.safe.newpermission.ui.ManagePermissionsActivity");
        list.add(intent);
        intent = new Intent();
        intent.setClassName("com.meizu.safe",
                "com.meizu.safe.permission.PermissionMainActivity");
        list.add(intent);
        intent = new Intent();
        intent.setClassName("com.meizu.safe", "com.meizu.safe.SecurityMainActivity");
        list.add(intent);
        intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("packageName", packageName);
        intent.setClassName("com.meizu.safe",
                "com.meizu.safe.security.AppSecActivity");
        list.add(intent);
        list.add(buildOverlayIntent(context, packageName));
        return list;
    }

    @Override
    public int getSdkPermissionCode(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else {
            if (isLegacyOverlayAllowed(context)) {
                return WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
        }
    }
}
