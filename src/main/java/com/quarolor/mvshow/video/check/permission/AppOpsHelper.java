/*
 * Looks up a permission's app-op code by calling AppOpsManager.permissionToOpCode through
 * reflection on API 23 and later; earlier versions and any reflection or invocation failure return
 * -1.
 */
package com.quarolor.mvshow.video.check.permission;

import android.app.AppOpsManager;
import android.os.Build;

import java.lang.reflect.Method;

public class AppOpsHelper {
    public static int permissionToOpCode(String permission){
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            try {
                Method method = AppOpsManager.class.getMethod("permissionToOpCode", String.class);
                return (Integer) method.invoke(AppOpsManager.class, permission);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }
}
