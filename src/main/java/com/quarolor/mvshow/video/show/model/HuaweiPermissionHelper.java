/*
 * Huawei variant: it extends the base settings chain with the Huawei system manager, the Google
 * permission controller and the Settings app-details activity, and reads the notch height through
 * Huawei's HwNotchSizeUtil by reflection. The factory picks it when DeviceUtils.isHuawei reports
 * true.
 */
package com.quarolor.mvshow.video.show.model;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.quarolor.mvshow.video.utils.DeviceUtils;
import com.quarolor.mvshow.video.utils.Logger;
import com.quarolor.mvshow.video.utils.PackageUtils;

import java.lang.reflect.Method;

@SuppressWarnings("unused")
class HuaweiPermissionHelper extends BasePermissionHelper {

    HuaweiPermissionHelper(String romName) {
        super(romName);
    }

    @Override
    public boolean canOpenSettings(Context context) {
        // The base chain runs first. After that, one reused intent is retargeted per package, and
        // each package is tried only if it is installed. If the explicit activity does not start,
        // the app-details screen of that package is tried before moving on.
        if (super.canOpenSettings(context)) return true;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (PackageUtils.isPackageInstalled(context, "com.huawei.systemmanager")) {
            intent.setClassName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity");
            if (startActivitySafely(context, intent)) return true;
            if (PackageUtils.launchAppDetails(context, "com.huawei.systemmanager")) return true;
        }
        if (PackageUtils.isPackageInstalled(context, "com.google.android.permissioncontroller")) {
            intent.setClassName("com.google.android.permissioncontroller", "com.android.packageinstaller.permission.ui.ManagePermissionsActivity");
            if (startActivitySafely(context, intent)) return true;
            if (PackageUtils.launchAppDetails(context, "com.google.android.permissioncontroller"))
                return true;
        }
        if (PackageUtils.isPackageInstalled(context, "com.android.settings")) {
            intent.setClassName("com.android.settings",
                    "com.android.settings.applications.InstalledAppDetails");
            // Only this last target gets the package extra. Because the intent is reused, it would
            // remain if more targets followed.
            intent.putExtra(Intent.EXTRA_PACKAGE_NAME, context.getPackageName());
            if (startActivitySafely(context, intent)) return true;
            // This last branch returns the app-details result directly, so false comes either from
            // here or when Settings is not installed.
            return PackageUtils.launchAppDetails(context, "com.android.settings");
        }
        return false;
    }

    @Override
    public String getKey() {
        return romName;
    }

    @Override
    public boolean isMiui() {
        return DeviceUtils.isHuawei();
    }

    @Override
    protected int getNotchSize(Context context) {
        // 获取刘海尺寸：width、height
        // int[0]值为刘海宽度 int[1]值为刘海高度
        int[] ret = new int[]{0, 0};
        // The reflection result is read as [width, height], and only index 1 is returned. Without
        // a reported notch, below API 28, or on any reflection failure (logged), the {0, 0}
        // default makes the result 0.
        if (context == null) {
            return 0;
        }
        if (hasHuaweiNotch(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                ClassLoader cl = context.getClassLoader();
                Class hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = hwNotchSizeUtil.getMethod("getNotchSize");
                ret = (int[]) get.invoke(hwNotchSizeUtil);

            } catch (ClassNotFoundException e) {
                Logger.logInfo("getNotchSizeInHuawei ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                Logger.logInfo("getNotchSizeInHuawei NoSuchMethodException");
            } catch (Exception e) {
                Logger.logInfo("getNotchSizeInHuawei Exception");
            }
        }
        return ret[1];
    }

    /**
     * Asks HwNotchSizeUtil.hasNotchInScreen through the app class loader. A missing class or
     * method, or any invoke failure, is logged and yields false.
     */
    protected boolean hasHuaweiNotch(Context context) {
        boolean ret = false;
        if (context == null) {
            return false;
        }

        try {
            ClassLoader cl = context.getClassLoader();
            Class hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(hwNotchSizeUtil);

        } catch (ClassNotFoundException e) {
            Logger.logInfo("hasNotchInHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Logger.logInfo("hasNotchInHuawei NoSuchMethodException");
        } catch (Exception e) {
            Logger.logInfo("hasNotchInHuawei Exception");
        }

        return ret;
    }
}
