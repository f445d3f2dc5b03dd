/*
 * Xiaomi-specific permission helper. It checks the app's op through a reflective AppOpsManager
 * call, and opens a permission screen by trying a chain of intents until one starts. It builds an
 * ordered intent list for the permission editor and chooses the overlay window type by API level
 * and device checks. The notch size comes from the reflected ro.miui.notch property and a system
 * dimension. Matching on model and MIUI version strings in two private helpers decides which
 * branches apply.
 */
package com.quarolor.mvshow.video.show.model;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.view.WindowManager;

import com.quarolor.mvshow.video.screen.notch.NotchHelper;
import com.quarolor.mvshow.video.utils.DeviceUtils;
import com.quarolor.mvshow.video.utils.PackageUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

class MiuiPermissionModel extends BasePermissionHelper {

    // first entry is the security center package, the rest are its permission activities
    private static final String[] MIUI_PERMISSION_ACTIVITIES = {
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity",
            "com.miui.permcenter.permissions.AppPermissionsEditorActivity",
            "com.miui.permcenter.MainAcitivty"
    };

    MiuiPermissionModel(String brand) {
        super(brand);
    }

    /**
     * Returns false only when the model contains "Redmi" and the MIUI incremental version contains
     * an 8 anywhere in the string. Every other case, including a null model or version, returns
     * true.
     */
    private boolean isNotRedmi8() {
        String model = Build.MODEL;
        if (model != null && model.trim().contains("Redmi")) {
            String miuiVersionIncremental = DeviceUtils.getMiuiVersionIncremental();
            if (miuiVersionIncremental != null && miuiVersionIncremental.trim().contains("8")) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * True when the API level is 23 or higher and the model contains "Redmi". It is also true when
     * the model contains "MI 5" with version name exactly "v10", or contains "MI 8" with exactly
     * "v9". The comparisons are case-sensitive.
     */
    private static boolean isMiuiSpecialModel() {
        String model = Build.MODEL;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (model != null && model.trim().contains("Redmi"))) {
            return true;
        }

        String miuiVersionName = DeviceUtils.getMiuiVersionName();
        if ((model != null && model.trim().contains("MI 5")) && TextUtils.equals("v10", miuiVersionName)) {
            return true;
        }
        if ((model != null && model.trim().contains("MI 8")) && TextUtils.equals("v9", miuiVersionName)) {
            return true;
        }

        return false;
    }

    /**
     * Tries these in order and returns true at the first success: the inherited opener, the MIUI
     * permission editor action for this package, and each listed security center activity by
     * explicit class. After those come launching the security center app itself and the inherited
     * opener again.
     */
    @Override
    public boolean canOpenSettings(Context context) {
        if (super.canOpenSettings(context)) {
            return true;
        }
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_pkgname", context.getPackageName());
        if (startActivitySafely(context, intent)) {
            return true;
        }

        {
            // Clearing the action leaves the explicit class set below as the only thing that picks
            // the target, while the package extra stays on the intent.
            intent.setAction(null);
            String packageName = null;
            if (MIUI_PERMISSION_ACTIVITIES.length > 0) {
                packageName = MIUI_PERMISSION_ACTIVITIES[0];
            }
            if (packageName != null && PackageUtils.isPackageInstalled(context, packageName)) {
                if (MIUI_PERMISSION_ACTIVITIES.length > 1) {
                    for (int i = 1; i < MIUI_PERMISSION_ACTIVITIES.length; i++) {
                        intent.setClassName(packageName, MIUI_PERMISSION_ACTIVITIES[i]);
                        if (startActivitySafely(context, intent)) {
                            return true;
                        }
                    }
                }
            }

            if (packageName != null && PackageUtils.openApp(context, packageName)) {
                return true;
            }

            if (super.canOpenSettings(context)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Below API 19 the op counts as allowed with no check. From 19 on, checkOpNoThrow is found by
     * reflection and called with the op code, this uid and this package. Only MODE_ALLOWED gives
     * true; any exception, such as a missing method or a null manager, is printed and gives false.
     */
    @Override
    public boolean isOpAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Method method = manager.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
                Object result = method.invoke(manager, 10020, Process.myUid(), context.getPackageName());
                return (Integer) result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return true;
        }
        return false;
    }


    @Override
    public String getKey() {
        return romName;
    }

    @Override
    public boolean isMiui() {
        return DeviceUtils.isXiaomi();
    }

    /**
     * 获取当前是否有刘海屏-并且返回刘海屏的高度
     */
    @Override
    protected int getNotchSize(Context context) {
        // Returns 0 unless the context is non-null, the notch property reads 1 and the API level
        // is 28 or higher. In that case the system "notch_height" dimension gives the size in
        // pixels, and if that resource is absent the NotchHelper status bar height is used
        // instead.
        if (context != null && hasMiuiNotch(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                int result = 0;
                int resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
                if (resourceId > 0) {
                    result = context.getResources().getDimensionPixelSize(resourceId);
                } else {
                    return (int) NotchHelper.getStatusBarHeight(context);
                }
                return result;
            }
        }
        return 0;
    }

    @Override
    public List<Intent> buildPermissionIntents(Context context, String packageName) {
        List<Intent> intentList = new ArrayList<>();
        // Special models get only the overlay intent. Others get the two explicit security center
        // editor intents first and the overlay intent last, so a caller walking the list tries
        // them in that order.
        if (isMiuiSpecialModel()) {
            intentList.add(buildOverlayIntent(context, packageName));
        }else {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", packageName);
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intentList.add(intent);

            Intent intent1 = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent1.putExtra("extra_pkgname", packageName);
            intent1.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            intentList.add(intent1);

            intentList.add(buildOverlayIntent(context, packageName));
        }
        return intentList;
    }

    /**
     * API 26 and up gets TYPE_APPLICATION_OVERLAY and API 23 to 25 gets TYPE_SYSTEM_ALERT. Below
     * 23, an allowed float window gives TYPE_SYSTEM_ALERT; otherwise TYPE_TOAST is chosen only
     * when isNotRedmi8 holds and the legacy check passes. For example, an API 21 device without
     * float window permission, whose model lacks "Redmi" and whose legacy check passes, gets
     * TYPE_TOAST.
     */
    @Override
    public int getSdkPermissionCode(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        if (isFloatWindowAllowed(context)) {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        if (isNotRedmi8() && isLegacyOverlayAllowed(context)) {
            return WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
    }

    /**
     * Reads ro.miui.notch through the hidden SystemProperties.getInt with a default of 0, and
     * returns true only for the value 1. A null context, any reflection failure or any other value
     * gives false.
     */
    protected boolean hasMiuiNotch(Context context) {
        if (context == null) {
            return false;
        }
        boolean ret = false;
        try {
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            // 参数类型
            Class[] paramTypes = {String.class, int.class};
            Method getInt = SystemProperties.getDeclaredMethod("getInt", paramTypes);
            //参数
            Object[] params = {"ro.miui.notch", 0};
            getInt.setAccessible(true);
            int hasNotch = (int) getInt.invoke(null, params);
            if (hasNotch == 1) {
                ret = true;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
