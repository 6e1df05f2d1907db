/*
 * Stand-in for Tencent Bugly (com.tencent.bugly.Bugly). Crash reporting is a plain stand-in:
 * nothing is reported.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
