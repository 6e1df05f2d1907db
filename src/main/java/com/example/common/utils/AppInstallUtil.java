/*
 * Answers questions about installed packages, the current process and this app's task stack
 * through PackageManager and ActivityManager. The overloads without a context parameter, and the
 * task helpers, take their context from UIUtils.getContext(); the other methods use the caller's
 * context. getProcessName feeds isMainProcess, and the private getActivityManager feeds both
 * isAppAlive and moveTask2Front.
 */
package com.example.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.gartevio.shengdachexian1.utils.UIUtils;

import java.util.List;

/**
 * 应用安装、进程及任务栈相关
 */
public class AppInstallUtil {

    /**
     * 手机上是否安装了该包名的应用
     */
    public static boolean appIsInstalled(Context context, String packageName) {
        // Null inputs answer false without touching PackageManager.
        if (context == null || packageName == null) {
            return false;
        }
        try {
            // Flags 0 requests no extra package details; only whether the lookup throws matters
            // here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean appIsInstalled(String packageName) {
        return appIsInstalled(UIUtils.getContext(), packageName);
    }

    /**
     * 当前进程名
     */
    public static String getProcessName() {
        return getProcessName(UIUtils.getContext());
    }

    public static String getProcessName(Context context) {
        // From Android 9 (API 28) Application supplies the name directly; older systems scan the
        // running-process list for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                // Matches on pid: with own pid 12345, the entry whose pid is 12345 supplies the
                // name, and no match falls through to null.
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 是否为主进程（进程名与包名相同）；取不到进程名时按主进程算
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // Example: process name equal to the package name gives true, while a secondary process
        // named with a ':' suffix after the package name gives false.
        return processName == null || processName.equals(context.getPackageName());
    }

    /**
     * 启动本应用（启动页）
     */
    public static void startApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A package without a launcher activity has no launch intent, so nothing is started.
        if (intent == null) {
            return;
        }
        // NEW_TASK allows starting from a non-Activity context; RESET_TASK_IF_NEEDED resets an
        // existing task when it is brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    /**
     * 本应用是否还有任务栈（有界面在运行）
     */
    public static boolean isAppAlive() {
        ActivityManager manager = getActivityManager();
        if (manager == null) {
            return false;
        }
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        // getAppTasks lists only this app's own tasks, so any entry means a task still exists.
        return tasks != null && !tasks.isEmpty();
    }

    /**
     * 把本应用的任务栈移到前台
     */
    public static void moveTask2Front() {
        ActivityManager manager = getActivityManager();
        if (manager == null) {
            return;
        }
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        if (tasks != null && !tasks.isEmpty()) {
            // Only the first task is moved to the front; any other tasks of this app keep their
            // place.
            tasks.get(0).moveToFront();
        }
    }

    private static ActivityManager getActivityManager() {
        return (ActivityManager) UIUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
    }
}
