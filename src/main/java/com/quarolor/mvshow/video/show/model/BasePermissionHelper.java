/*
 * Default PermissionChecker: it builds overlay-permission settings intents, chooses an overlay
 * window type from the SDK level, and checks overlay permission through DeviceUtils; vendor
 * helpers extend it, and the factory creates it directly when none of them matches.
 * openFloatWindowSetting passes the ordered list from the overridable buildPermissionIntents to
 * launchFirstAvailable, which decides how the settings screen is opened. isAvailable first asks
 * getSdkPermissionCode for the window type and then runs the permission check that matches it.
 * getStatusBarHeight falls back to the overridable getNotchSize below API 28, and canOpenSettings
 * is the fallback chain that subclasses call first or last.
 */
package com.quarolor.mvshow.video.show.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.utils.DeviceUtils;
import com.quarolor.mvshow.video.utils.Logger;
import com.quarolor.mvshow.video.utils.PackageUtils;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
class BasePermissionHelper implements PermissionChecker {

    /**
     * Set once by the constructor and returned by getKey; canOpenSettings also uses it as the log
     * tag.
     */
    String romName;

    BasePermissionHelper(String romName) {
        this.romName = romName;
    }

    public static boolean resolveIntentAvailable(Context context, Intent intent) {
        return PackageUtils.isIntentResolvable(context, intent);
    }

    /**
     * A reflection failure inside DeviceUtils counts as "not allowed", so callers only ever see a
     * boolean.
     */
    public static boolean isFloatWindowAllowed(Context context) {
        try {
            return DeviceUtils.checkOverlayPermission(context);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    /**
     * Same reflection handling as isFloatWindowAllowed; getSdkPermissionCode uses this check to
     * decide whether TYPE_TOAST can be used.
     */
    public static boolean isLegacyOverlayAllowed(Context context) {
        try {
            return DeviceUtils.checkBackgroundPermission(context);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    public static boolean isActivityAvailable(Context context, Intent intent) {
        return PackageUtils.isActivityAvailable(context, intent);
    }

    @Override
    public String getKey() {
        return romName;
    }

    /**
     * Returns true for the base class. The factory never asks, because it builds this class
     * directly as the fallback and leaves it out of its vendor list.
     */
    @Override
    public boolean isMiui() {
        return true;
    }

    @Override
    public int getStatusBarHeight(Context context) {
        // On API 28+ the value comes from AppConfig; below that it comes from getNotchSize, which
        // is 0 here unless a subclass overrides it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            return AppConfig.getNotchSize();
        return getNotchSize(context);
    }

    @Override
    public int openFloatWindowSetting(Activity activity) {
        // Returns launchFirstAvailable's code: 2 when a screen was started for a result, 1 for a
        // plain start, 0 when nothing could be launched.
        List<Intent> list = buildPermissionIntents(activity, activity.getPackageName());
        return launchFirstAvailable(activity, list);
    }

    /**
     * API 23+ has a dedicated overlay-permission screen; older versions fall back to the
     * app-details screen. Both forms target the app through a package: URI.
     */
    protected Intent buildOverlayIntent(Context context, String packageName) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.fromParts("package", packageName, null));
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", packageName, null));
        }
        return intent;
    }

    public List<Intent> buildPermissionIntents(Context context, String packageName) {
        // A one-element list here; subclasses return longer lists in which the list order is the
        // launch priority.
        return Collections.singletonList(buildOverlayIntent(context, packageName));
    }

    // Window type to use for the overlay on this SDK level
    public int getSdkPermissionCode(Context context) {
        // API 26+ gets TYPE_APPLICATION_OVERLAY and API 25 gets TYPE_SYSTEM_ALERT. Below that,
        // TYPE_TOAST is used when the legacy check passes and TYPE_SYSTEM_ALERT otherwise; the M
        // and pre-M branches behave the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isLegacyOverlayAllowed(context)) {
                    return WindowManager.LayoutParams.TYPE_TOAST;
                } else {
                    return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                }
            } else {
                if (isLegacyOverlayAllowed(context)) {
                    return WindowManager.LayoutParams.TYPE_TOAST;
                } else {
                    return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                }
            }
        }
    }

    @Override
    public boolean canOpenSettings(Context context) {
        Logger.printVerbose(getKey(), "gotoAppPermissionActivity");
        // Tries the system permission-manager action first and keeps NEW_TASK because the context
        // may not be an Activity. If that fails, the same intent is switched to the app-details
        // action with a package URI, and the package extra stays on it.
        Intent intent = new Intent("android.intent.action.MANAGE_APP_PERMISSIONS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_PACKAGE_NAME, context.getPackageName());
        if (startActivitySafely(context, intent)) return true;
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return startActivitySafely(context, intent);
    }

    @Override
    public boolean isAvailable(Context context) {
        // Maps the window type to a check: overlay or system-alert uses the float-window check,
        // toast uses the legacy check, and any other code a subclass might return counts as
        // allowed.
        int code = getSdkPermissionCode(context);
        if (code == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY || code == WindowManager.LayoutParams.TYPE_SYSTEM_ALERT) {
            return isFloatWindowAllowed(context);
        }
        if (code == WindowManager.LayoutParams.TYPE_TOAST) {
            return isLegacyOverlayAllowed(context);
        }
        return true;
    }

    @Override
    public boolean isOpAllowed(Context context) {
        // Always allowed in the base class; the Vivo helper overrides this with a provider query.
        return true;
    }

    /**
     * Walks the same list twice in order. The first pass launches the first resolvable intent for
     * a result (request code 12) and returns 2. If none works, the second pass uses the
     * activity-availability check and a plain start and returns 1. A launch exception moves on to
     * the next entry, and an empty list returns 0. The flags are added to the caller's own Intent
     * objects.
     */
    protected static int launchFirstAvailable(Activity activity, List<Intent> list) {
        for (Intent intent : list) {
            if (resolveIntentAvailable(activity, intent)) {
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    activity.startActivityForResult(intent, 12);
                    return 2;
                } catch (Exception ignore) {
                }
            }
        }
        for (Intent intent : list) {
            if (isActivityAvailable(activity, intent)) {
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    activity.startActivity(intent);
                    return 1;
                } catch (Exception ignore) {
                }
            }
        }
        return 0;
    }

    /**
     * Availability is checked with the application context, but the launch uses the given context.
     * A failed launch is printed and reported as false, so callers can chain attempts with early
     * returns.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        if (PackageUtils.isActivityAvailable(context.getApplicationContext(), intent)) {
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Default notch height of 0; the vendor helpers override it.
     */
    protected int getNotchSize(Context context) {
        return 0;
    }

}
