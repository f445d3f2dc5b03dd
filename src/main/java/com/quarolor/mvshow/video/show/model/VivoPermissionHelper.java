/*
 * Vivo variant: it falls back to the iqoo.secure app for permission settings and lists Vivo
 * permission-manager screens for the overlay. isOpAllowed is decided by a row in a Vivo content
 * provider, and the notch is detected through FtFeature reflection with a fixed 27 dp height. The
 * factory picks it when DeviceUtils.isVivo reports true.
 */
package com.quarolor.mvshow.video.show.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;

import com.quarolor.mvshow.video.utils.DeviceUtils;
import com.quarolor.mvshow.video.utils.Logger;
import com.quarolor.mvshow.video.utils.PackageUtils;
import com.quarolor.mvshow.video.utils.ScreenUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
class VivoPermissionHelper extends BasePermissionHelper {

    VivoPermissionHelper(String romName) {
        super(romName);
    }

    @Override
    public boolean canOpenSettings(Context context) {
        // The base chain runs first. Then the iqoo.secure main activity is tried, then its app
        // details; false is returned if that package is missing.
        if (super.canOpenSettings(context)) return true;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String vivoPkgName = "com.iqoo.secure";
        if (PackageUtils.isPackageInstalled(context, vivoPkgName)) {
            intent.setClassName(vivoPkgName,
                    vivoPkgName + ".MainActivity");
            if (startActivitySafely(context, intent)) return true;
            if (PackageUtils.launchAppDetails(context, vivoPkgName)) return true;
        }
        return false;
    }

    @Override
    public boolean isOpAllowed(Context context) {
        // Looks up the provider row for this app's own package name. A null cursor, no row, or any
        // Throwable gives false. The finally block closes the cursor on every path, including the
        // early return.
        String pkgName = context.getPackageName();
        Uri estimatedUri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action");
        String[] selectionArgs = new String[]{pkgName};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(estimatedUri, null, "pkgname = ?", selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // If the currentstate column is missing, getColumnIndex returns -1 and getInt
                // fails; the catch then turns this into false.
                int currentState = cursor.getInt(cursor.getColumnIndex("currentstate"));
                //0代表允许1代表禁止添加悬浮窗
                return currentState == 0;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return false;
    }

    @Override
    public String getKey() {
        return romName;
    }

    @Override
    public boolean isMiui() {
        return DeviceUtils.isVivo();
    }

    @Override
    protected int getNotchSize(Context context) {
        // Returns 27 dp converted by ScreenUtils only when FtFeature reports a notch on API 28+;
        // otherwise 0.
        if (context == null) {
            return 0;
        }
        int result = 0;
        if (hasVivoNotch(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                result = ScreenUtils.dpToPx(27.0F);
            }
        }
        return result;
    }

    @Override
    public List<Intent> buildPermissionIntents(Context context, String packageName) {
        List<Intent> list = new ArrayList<>();
        Intent intent = new Intent();
        intent.putExtra("packagename", packageName);
        intent.setComponent(new ComponentName("com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
        list.add(intent);
        intent = new Intent();
        intent.putExtra("packagename", packageName);
        intent.setComponent(new ComponentName("com.iqoo.secure",
                "com.iqoo.secure.ui.phoneoptimize.FloatWindowManager"));
        list.add(intent);

        intent = new Intent();
        intent.setComponent(new ComponentName("com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.PurviewTabActivity"));
        list.add(intent);
        intent = new Intent();
        intent.setComponent(new ComponentName("com.iqoo.secure",
                "com.iqoo.secure.MainActivity"));
        list.add(intent);
        intent = new Intent();
        intent.setComponent(new ComponentName("com.iqoo.secure",
                "com.iqoo.secure.MainGuideActivity"));
        list.add(intent);
        return list;
    }

    @Override
    public int getSdkPermissionCode(Context context) {
        // TYPE_TOAST is never chosen, so isAvailable always uses the float-window check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
    }

    /**
     * Scans FtFeature's declared methods for the first one named isFeatureSupport, ignoring case,
     * and invokes it with the fixed flag argument. A missing class, no such method, or a failed
     * invoke leaves the result false.
     */
    protected boolean hasVivoNotch(Context context) {
        if (context == null) {
            return false;
        }
        Class FtFeature;
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            FtFeature = cl.loadClass("android.util.FtFeature");
            Method[] methods = FtFeature.getDeclaredMethods();
            if (methods != null) {
                for (int i = 0; i < methods.length; i++) {
                    Method method = methods[i];
                    if (method.getName().equalsIgnoreCase("isFeatureSupport")) {
                        ret = (boolean) method.invoke(FtFeature, 0x00000020);
                        break;
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            Logger.logInfo("hasNotchInVivo ClassNotFoundException");
        } catch (Exception e) {
            Logger.logInfo("hasNotchInVivo Exception");
        }
        return ret;
    }
}
