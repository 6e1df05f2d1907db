/*
 * Stand-in for the Baidu speech demo core's MyLogger (com.baidu.aip.asrwakeup3.core.util, not
 * served by Maven Central): writes to the Android log.
 */
package com.baidu.aip.asrwakeup3.core.util;

import android.util.Log;

public class MyLogger {
    private static final String TAG = "MyLogger";

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
