/*
 * Finds the current process name by matching this pid in the running-process list and caches it in
 * a static field. isCurrentProcess compares that name with the package name or with a
 * "package:suffix" form.
 */
package com.quarolor.mvshow.video.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ProcessUtils {


    /**
     * Set only when the pid is found; the package-name and "unknown" fallbacks aren't cached, so
     * later calls search again.
     */
    private static String processName;

    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) return processName;

        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();

        if (runningAppProcesses == null || runningAppProcesses.isEmpty()) {
            return context.getPackageName();
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.pid == pid) {
                processName = processInfo.processName;
                return processName;
            }
        }
        return "unknown";
    }

    /**
     * A null fullProcess means the main process, whose name equals the package name; otherwise,
     * with package "com.a", "remote" checks for "com.a:remote". A name that is empty or doesn't
     * start with the package name counts as a match.
     */
    public static boolean isCurrentProcess(Context context, String fullProcess) {
        String pName = ProcessUtils.getProcessName(context);
        String packageName = context.getPackageName();
    
        Logger.logInfo("processName:" + pName);
        Logger.logInfo("packageName:" + packageName);
        
        if(TextUtils.isEmpty(pName) || !pName.startsWith(packageName)){
            return true;
        }
        if (fullProcess == null) return packageName.equals(pName);

        String compareTo = packageName + ":" + fullProcess;

        return compareTo.equals(pName);
    }
}
