/*
 * Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (not served by Maven Central). Analytics is
 * a plain stand-in: initialisation does nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
