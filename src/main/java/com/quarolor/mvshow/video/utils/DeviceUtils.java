/*
 * Answers device questions from platform APIs: permission state through app-op checks, a
 * persistent device id kept in AppConfig, system properties read from a Properties object or the
 * hidden SystemProperties class, the network operator code, and vendor detection from Build
 * fields. Both permission checks go through checkOpNoThrow, which turns any reflection failure
 * into false. The MIUI readers try SystemPropertyReader first, and the version-name reader falls
 * back to getSystemProperty.
 */
package com.quarolor.mvshow.video.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quarolor.mvshow.video.net.AppConfig;

import java.lang.reflect.Method;
import java.util.Properties;
import java.util.UUID;

public class DeviceUtils {

    /**
     * On API 23 and later the platform overlay check decides. On API 21 and 22 the answer comes
     * from app op 24. Older releases report true without asking.
     */
    public static boolean checkOverlayPermission(Context context) 
        throws ReflectiveOperationException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return checkOpNoThrow(context, 24);
        }
        return true;
    }

    /**
     * Unlike the overlay check there is no version branch here, so below API 19 this always
     * returns false.
     */
    public static boolean checkBackgroundPermission(Context context) 
        throws ReflectiveOperationException {
        return checkOpNoThrow(context, 45);
    }

    /**
     * Calls AppOpsManager.checkOp(int, int, String) by reflection with the given op, this uid and
     * this package, and returns true only for MODE_ALLOWED. Any failure, such as a missing
     * service, a missing method or an exception from the call, is printed and becomes false, as
     * does any release below API 19.
     */
    public static boolean checkOpNoThrow(Context context, int op) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Object object = context.getSystemService(Context.APP_OPS_SERVICE);
                Class localClass = object.getClass();
                Class[] arrayOfClass = new Class[3];
                arrayOfClass[0] = Integer.TYPE;
                arrayOfClass[1] = Integer.TYPE;
                arrayOfClass[2] = String.class;
                Method method = localClass.getMethod("checkOp", arrayOfClass);

                Object[] arrayOfObject1 = new Object[3];
                arrayOfObject1[0] = op;
                // Outside a binder transaction this is the app's own uid.
                arrayOfObject1[1] = Binder.getCallingUid();
                arrayOfObject1[2] = context.getPackageName();
                int m = (Integer) method.invoke(object, arrayOfObject1);
                return m == AppOpsManager.MODE_ALLOWED;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return false;
        }
        return false;
    }

    /**
     * The id is created once and then reused from AppConfig; a null or empty stored value makes a
     * fresh one.
     */
    public static String getOrCreateUuid() {
        String exist = AppConfig.getDeviceUuid();
        if (!TextUtils.isEmpty(exist)) {
            return AppConfig.getDeviceUuid();
        }
        String s = UUID.randomUUID().toString();
        // Dropping the four hyphens from the 36-character UUID leaves 32 hex characters.
        String uuid = s.replace("-", "");

        AppConfig.setDeviceUuid(uuid);

        return uuid;
    }
    

    @Nullable
    public static String getSystemProperty(Properties properties, String name) {
        try {
            Class<?> spClazz = Class.forName("android.os.SystemProperties");
            Method method = spClazz.getDeclaredMethod("get", String.class);
            return getPropertyValue(properties, method, name);
        } catch (Exception ignore) {
            return null;
        }
    }

    @Nullable
    private static String getPropertyValue(Properties properties, Method method, String name) {
        // The Properties object wins; SystemProperties.get is asked only when the name is absent
        // there, and whichever value is found is lowercased.
        String value = properties.getProperty(name);
        if (value == null) {
            try {
                value = (String) method.invoke(null, name);
            } catch (Exception ignore) {
            }
        }
        return value != null ? value.toLowerCase() : value;
    }

    /**
     * Returns TelephonyManager.getNetworkOperator() as is, which holds the MCC followed by the
     * MNC. The result is null when the service is unavailable or the call throws.
     */
    public static String getMccCode(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String mcc = null;
            if (null != manager){
                mcc = manager.getNetworkOperator();
            }
            Logger.logVerbose("mcc:" + mcc);
            return mcc;
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The reflective path runs only if the reader throws. It gets an empty Properties, so the
     * value comes from SystemProperties and is lowercased.
     */
    public static String getMiuiVersionName() {
        try {
            String key = "ro.miui.ui.version.name";
            SystemPropertyReader reader = SystemPropertyReader.getInstance();
            String versionName = reader.getProperty(key);
            Logger.logDebug("get miui version code error, version : " + versionName);
            return versionName;
        } catch (Exception e) {
            return DeviceUtils.getSystemProperty(new Properties(), "ro.miui.ui.version.name");
        }
    }

    /**
     * Unlike the version name there is no fallback: an exception from the reader is printed and
     * null is returned.
     */
    public static String getMiuiVersionIncremental() {
        String versionIncremental = null;
        try {
            String key = "ro.build.version.incremental";
            SystemPropertyReader reader = SystemPropertyReader.getInstance();
            versionIncremental = reader.getProperty(key);
            Logger.logDebug("get miui version incremental : " + versionIncremental);
            return versionIncremental;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionIncremental;
    }



    /**
     * Matches the manufacturer, or the brand for HUAWEI and HONOR, ignoring case.
     */
    public static boolean isHuawei(){
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) ||
                "HUAWEI".equalsIgnoreCase(Build.BRAND) || "HONOR".equalsIgnoreCase(Build.BRAND)) {
            return true;
        }
        return false;
    }

    /**
     * True when the manufacturer or board is "xiaomi" in any case, or when the model contains
     * "redmi" anywhere, e.g. a model of "Redmi Note 8".
     */
    public static boolean isXiaomi(){
        boolean isXiaomi = false;
        boolean isRedmi = false;

        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || "xiaomi".equalsIgnoreCase(Build.BOARD)) {
            isXiaomi = true;
        }

        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model) && model.toLowerCase().contains("redmi")) {
            isRedmi = true;
        }
        return isXiaomi || isRedmi;
    }

    /**
     * Matches the manufacturer or the brand, ignoring case; the Oppo and vivo checks below look at
     * the manufacturer only.
     */
    public static boolean isMeizu(){
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER)
                || "meizu".equalsIgnoreCase(Build.BRAND) ;
    }

    public static boolean isOppo(){
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) ;
    }
    
    public static boolean isVivo(){
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) ;
    }
}
