/*
 * Oppo/ColorOS variant: it opens permission settings from a table of safe-center packages and
 * activities, provides a long ordered overlay intent list, and gets the notch height from a system
 * feature flag plus NotchHelper. It only ever chooses the application-overlay or system-alert
 * window type. The factory checks it first and picks it when DeviceUtils.isOppo reports true.
 */
package com.quarolor.mvshow.video.show.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import com.quarolor.mvshow.video.screen.notch.NotchHelper;
import com.quarolor.mvshow.video.utils.DeviceUtils;
import com.quarolor.mvshow.video.utils.Logger;
import com.quarolor.mvshow.video.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
class OppoPermissionHelper extends BasePermissionHelper {
    /**
     * In each target array, index 0 is the package and every later entry is an activity class in
     * that package, tried in order.
     */
    private static final String[] oppoSafeTargets = new String[]{
            "com.oppo.safe",
            "com.oppo.safe.permission.PermissionSettingsActivity",
    };
    private static final String[] colorSafeTargets = new String[]{
            "com.color.safecenter",
            "com.color.safecenter.permission.PermissionManagerActivity",
    };
    private static final String[] coloredSafeTargets = new String[]{
            "com.coloros.safecenter",
            "com.coloros.safecenter.permission.singlepage.PermissionSinglePageActivity",
            "com.coloros.safecenter.permission.PermissionManagerActivity",
    };

    private static final String[] colorosSecurityTargets = new String[]{
            "com.coloros.securitypermission",
            "com.coloros.securitypermission.permission.singlepage.PermissionTabActivity"
    };

    /**
     * The group order sets the priority: the oppo safe center, then the color safe center, the
     * coloros safe center, and finally the coloros security-permission package.
     */
    private static final String[][] permissionTargetGroups = {oppoSafeTargets, colorSafeTargets, coloredSafeTargets, colorosSecurityTargets};

    OppoPermissionHelper(String romName) {
        super(romName);
    }

    @Override
    public boolean canOpenSettings(Context context) {
        // Logs under a fixed tag rather than getKey.
        Logger.printVerbose("oppo-mode", "gotoAppPermissionActivity");
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (String[] permissionTargets : permissionTargetGroups) {
            // A group needs a package plus at least one activity, so shorter arrays are skipped.
            // Example: with "com.coloros.safecenter" installed, PermissionSinglePageActivity is
            // tried, then PermissionManagerActivity, then that package's app details, and only
            // then the next group.
            if (permissionTargets.length <= 1) {
                continue;
            }
            String firstPkg = permissionTargets[0];
            if (PackageUtils.isPackageInstalled(context, firstPkg)) {
                for (int i = 1; i < permissionTargets.length; i++) {
                    intent.setClassName(firstPkg, permissionTargets[i]);
                    if (startActivitySafely(context, intent)) {
                        return true;
                    }
                }
                // If compatible Activity failed, try to launch application details activity.
                if (PackageUtils.launchAppDetails(context, firstPkg)) return true;
            }
        }

        // Unlike the other vendors, the base chain runs only after every group has failed.
        return super.canOpenSettings(context);
    }

    @Override
    public String getKey() {
        return romName;
    }

    @Override
    public boolean isMiui() {
        return DeviceUtils.isOppo();
    }

    @Override
    protected int getNotchSize(Context context) {
        // Returns 0 for a null context, a missing Oppo screen feature, or API below 28. Otherwise
        // NotchHelper's height is truncated to an int.
        if (context == null) {
            return 0;
        }
        int result = 0;
        if (hasOppoNotch(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                result = (int) NotchHelper.getNotchHeight(context);
            }
        }
        return result;
    }

    @Override
    public List<Intent> buildPermissionIntents(Context context, String packageName) {
        List<Intent> list = new ArrayList<>();
        Intent intent;
        intent = new Intent();
        intent.setClassName("com.coloros.safecenter",
                "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity");
        list.add(intent);
        intent = new Intent();
        intent.putExtra("packageName", packageName);
        intent.setClassName("com.coloros.safecenter",
                "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
        list.add(intent);

        intent = new Intent();
        intent.setClassName("com.coloros.safecenter",
                "com.coloros.privacypermissionsentry.PermissionTopActivity");
        list.add(intent);

        intent = new Intent();
        intent.setClassName("com.color.safecenter",
                "com.color.safecenter.permission.floatwindow.FloatWindowListActivity");
        list.add(intent);
        intent = new Intent();
        intent.setClassName("com.color.safecenter",
                "com.color.safecenter.permission.PermissionManagerActivity");
        list.add(intent);

        intent = new Intent();
        intent.setClassName("com.color.safecenter",
                "com.color.safecenter.permission.PermissionTopActivity");
        list.add(intent);
        intent = new Intent();
        intent.putExtra("packageName", packageName);
        intent.setClassName("com.color.safecenter",
                "com.color.safecenter.SecureSafeMainActivity");
        list.add(intent);
        intent = new Intent();
        intent.putExtra("packageName", packageName);
        intent.setClassName("com.oppo.safe",
                "com.oppo.safe.permission.floatwindow.FloatWindowListActivity");
        list.add(intent);

        intent = new Intent();
        intent.setClassName("com.oppo.safe",
                "com.oppo.safe.permission.PermissionTopActivity");
        list.add(intent);
        intent = new Intent();
        intent.setClassName("com.oppo.safe", "com.oppo.safe.SecureSafeMainActivity");
        list.add(intent);
        // This final system entry uses the context's own package rather than the packageName
        // parameter. It is added only if an activity can handle it.
        intent = new Intent("android.intent.action.MANAGE_APP_PERMISSIONS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_PACKAGE_NAME, context.getPackageName());
        if (PackageUtils.isActivityAvailable(context, intent)) {
            list.add(intent);
        } else {
            // The same intent is switched to app details, keeps the extra, and is also added only
            // when available, so the list can end without any system fallback.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            if (PackageUtils.isActivityAvailable(context, intent))
                list.add(intent);
        }
        return list;
    }

    @Override
    public int getSdkPermissionCode(Context context) {
        // TYPE_TOAST is never returned, so isAvailable always uses the float-window check here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
    }

    protected boolean hasOppoNotch(Context context) {
        if (context == null) {
            return false;
        }
        // The notch is detected only through this Oppo system-feature flag.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

}
