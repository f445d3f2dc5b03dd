/*
 * Decides whether a permission is in effect granted, and opens a matching settings screen.
 * isPermissionGranted routes by name: the three custom names go to checkCustomPermission,
 * notification-listener access reads a secure setting, and WRITE_SETTINGS on API 23+ uses
 * Settings.System.canWrite. Every other name must pass three checks in turn: the runtime grant,
 * the app-op mode and the system permission service. It stops at the first denial.
 * openPermissionSettings follows the same names to choose an intent or a helper call, and the
 * custom cases rely on the helper that PermissionHelperFactory returns.
 */
package com.quarolor.mvshow.video.check.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.provider.Settings;
import android.telecom.TelecomManager;

import androidx.core.content.ContextCompat;

import com.quarolor.mvshow.video.show.model.PermissionHelperFactory;
import com.quarolor.mvshow.video.utils.Logger;

import java.lang.reflect.Method;

public class PermissionChecker {
    /**
     * A null name throws IllegalArgumentException before any branch runs; the custom-name test
     * comes first so those names never reach the runtime, app-op and controller chain.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        } else if (isCustomPermission(permission)) {
            if (!checkCustomPermission(context, permission)) {
                Logger.printVerbose("permchk", "Permission <" + permission + "> is denied");
                return false;
            } else {
                Logger.printVerbose("permchk", "Permission <" + permission + "> is granted");
                return true;
            }
        } else if ("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE".equals(permission)) {
            String pkgName = context.getPackageName();
            // The setting holds the enabled listener components as one string; a null value means
            // not granted, otherwise the package name only has to appear somewhere in it.
            final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            return flat != null && flat.contains(pkgName);
        } else if ("android.permission.WRITE_SETTINGS".equals(permission) && Build.VERSION.SDK_INT >= 23) {
            return Settings.System.canWrite(context);
        } else {
            // Each later check runs only when the earlier one passed, so a runtime denial never
            // reaches the reflective app-op and controller lookups.
            if (!checkRuntimePermission(context, permission)) {
                Logger.printVerbose("permchk", "Permission <" + permission + "> is denied");
                return false;
            } else {
                Logger.printVerbose("permchk", "Permission <" + permission + "> is granted");
                if (!checkAppOps(context, permission)) {
                    Logger.printVerbose("permchk", "Permission <" + permission + "> is denied by op manager");
                    return false;
                } else {
                    Logger.printVerbose("permchk", "Permission <" + permission + "> is granted by op manager");
                    if (!checkPermissionController(permission)) {
                        Logger.printVerbose("permchk", "Permission <" + permission + "> is denied by permission controller");
                        return false;
                    } else {
                        Logger.printVerbose("permchk", "Permission <" + permission + "> is granted by permission controller");
                        return true;
                    }
                }
            }
        }
    }

    // asks the system permission service through reflection
    private static boolean checkPermissionController(String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        } else {
            try {
                // Any failure on the way, such as a missing hidden class, a null service or
                // interface, or a changed method signature, lands in the catch and counts as
                // granted, so this check only denies when the service itself answers false.
                Class<?> clazz = Class.forName("android.os.ServiceManager");
                Method getService = clazz.getMethod("getService", String.class);
                IBinder b = (IBinder) getService.invoke(clazz, "permission");
                clazz = Class.forName("android.os.IPermissionController$Stub");
                Method asInterface = clazz.getMethod("asInterface", IBinder.class);
                Object permissionController = asInterface.invoke(clazz, b);
                clazz = permissionController.getClass();
                Method checkPermission = clazz.getDeclaredMethod("checkPermission", String.class, Integer.TYPE, Integer.TYPE);
                // The query passes this process's own pid and uid, so it asks about the app
                // itself.
                return (Boolean) checkPermission.invoke(permissionController, permission, Process.myPid(), Process.myUid());
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
    }

    private static boolean checkAppOps(Context context, String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        } else {
            // The mode is read for the uid from Binder.getCallingUid, which outside an incoming
            // binder call is this process's own uid, together with this context's package name.
            Object opsManager = context.getSystemService("appops");
            Class<?> clazz = opsManager.getClass();
            int op = AppOpsHelper.permissionToOpCode(permission);
            // permissionToOpCode gives -1 when the name is unknown or the lookup fails; negative
            // codes skip the check and count as granted.
            if (op >= 0) {
                try {
                    Method checkOp = clazz.getMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
                    int result = (Integer) checkOp.invoke(opsManager, op, Binder.getCallingUid(), context.getPackageName());
                    // Only a zero mode counts as allowed; any other returned mode denies, while an
                    // exception during reflection counts as allowed.
                    return result == 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            } else {
                return true;
            }
        }
    }

    private static boolean checkRuntimePermission(Context context, String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        } else {
            // Before API 23 this returns true without asking; from 23 on only a zero result from
            // checkSelfPermission means granted.
            return Build.VERSION.SDK_INT >= 23 ? ContextCompat.checkSelfPermission(context, permission) == 0 : true;
        }
    }

    /**
     * Any name other than the three custom ones, null included, returns false; FLOATING_WINDOW and
     * ABOVE_LOCKER are answered entirely by the factory's helper.
     */
    public static boolean checkCustomPermission(Context context, String permission) {
        com.quarolor.mvshow.video.show.model.PermissionChecker helper = PermissionHelperFactory.getHelper();
        if ("permission.ring.mvshow.FLOATING_WINDOW".equals(permission)) {
            return helper.isAvailable(context);
        } else if ("permission.ring.mvshow.ABOVE_LOCKER".equals(permission)) {
            return helper.isOpAllowed(context);
        } else if ("permission.ring.mvshow.DEFAULT_DAIL".equals(permission)) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            // With no telecom service available the dialer check reports false.
            if (telecomManager == null) return false;
            // getDefaultDialerPackage exists from API 23, so on older versions any device with a
            // telecom service reports true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return context.getPackageName().equals(telecomManager.getDefaultDialerPackage());
            }
            return true;
        }
        return false;
    }

    /**
     * Nothing is returned, so the outcome can only be learned by calling isPermissionGranted again
     * afterwards.
     */
    public static void openPermissionSettings(Activity activity, String permission) {
        com.quarolor.mvshow.video.show.model.PermissionChecker helper = PermissionHelperFactory.getHelper();
        Intent intent;
        if (isCustomPermission(permission)) {
            if ("permission.ring.mvshow.FLOATING_WINDOW".equals(permission)) {
                helper.openFloatWindowSetting(activity);
            } else if ("permission.ring.mvshow.DEFAULT_DAIL".equals(permission)) {
                intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
                // The request names this package, so the system's change-default-dialer screen
                // offers this app.
                intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, activity.getPackageName());
                activity.startActivity(intent);
            } else if ("permission.ring.mvshow.ABOVE_LOCKER".equals(permission)) {
                // For ABOVE_LOCKER only helper.canOpenSettings is invoked, and its boolean result
                // is logged.
                Logger.logVerbose(" settingjump:" + helper.canOpenSettings(activity));
            }
        } else if ("android.permission.WRITE_SETTINGS".equals(permission)) {
            intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            // The package: data URI points the write-settings screen at this app.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            intent.addFlags(268435456);
            activity.startActivity(intent);
        } else if ("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE".equals(permission)) {
            try {
                intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.addFlags(268435456);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                try {
                    // When no activity answers the listener-settings action, the Settings app's
                    // notification access activity is started by explicit component with a
                    // fragment extra; a failure there is printed and ignored.
                    intent = new Intent();
                    intent.addFlags(268435456);
                    ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity");
                    intent.setComponent(cn);
                    intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                    activity.startActivity(intent);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            // Any other permission, ordinary runtime ones included, is handed to
            // helper.canOpenSettings, with only its result logged.
            Logger.logVerbose(" settingjump:" + helper.canOpenSettings(activity));
        }

    }

    public static boolean isCustomPermission(String permission) {
        // Null is never custom because equals is called on the literals.
        return "permission.ring.mvshow.ABOVE_LOCKER".equals(permission)
                || "permission.ring.mvshow.FLOATING_WINDOW".equals(permission)
                || "permission.ring.mvshow.DEFAULT_DAIL".equals(permission);
    }
}
