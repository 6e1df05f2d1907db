/*
 * Installs process-wide guards when initFix runs. A default uncaught-exception handler swallows a
 * TimeoutException raised on the FinalizerWatchdogDaemon thread and passes every other uncaught
 * exception to the handler that was the default before it. On Android 9 and later, any process
 * other than the main one gets its own WebView data directory suffix.
 */
package com.gartevio.shengdachexian1.utils;

import com.example.common.utils.AppInstallUtil;
import android.os.Build;
import android.webkit.WebView;

import com.example.common.utils.ApplicationStatusUtil;

import java.util.concurrent.TimeoutException;

public class FixSystemBugUtil {

    public void initFix(){
        //捕捉FinalizerWatchdogDaemon的TimeoutException
        fixAccestMagager();
        //fix WebView 文件存储问题
        fixWebViewProcess();
    }

    private void fixAccestMagager() {
        final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler =
                Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (t.getName().equals("FinalizerWatchdogDaemon") && e instanceof TimeoutException) {
                    // In the foreground the timeout is dropped and the app keeps running;
                    // otherwise the current process is killed.
                    if(!ApplicationStatusUtil.getInstance().isForeground()){
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                } else {
                    defaultUncaughtExceptionHandler.uncaughtException(t, e);
                }
            }
        });
    }

    /**
     * android 多进程下 WebView 的数据目录不能共享，非主进程设置单独的目录后缀
     */
    private void fixWebViewProcess(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            String processName = AppInstallUtil.getProcessName();
            if(!UIUtils.getApplication().getPackageName().equals(processName)){//判断不等于默认进程名称
                // WebView accepts this suffix only before it is first used in the process, so this
                // must run early at startup.
                WebView.setDataDirectorySuffix(processName);//为当前进程设置WebView数据目录后缀
            }
        }
    }



}
