/*
 * Tells the main process apart from the app's other processes by comparing the current process's
 * name with the package name.
 */
package com.wangjing.utilslibrary;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Which process of the app this is.
 */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    /** True in the process named after the package (the main one). */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(currentProcessName(context));
    }

    private static String currentProcessName(Context context) {
        // API 28 returns the name directly. Earlier releases search the running processes for the
        // entry whose pid matches this one.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return android.app.Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // When no name is found, the package name is returned, so isMainProcess then reports true.
        return context.getPackageName();
    }
}
