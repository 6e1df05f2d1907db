/*
 * Classifies the active connection from ConnectivityManager.getActiveNetworkInfo into none, Wi-Fi
 * or mobile; isNetworkAvailable is simply every state except none.
 */
package com.example.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtils {

    /**
     * 没有网络
     */
    public static final int NETWORK_NONE = -1;
    /**
     * 移动网络
     */
    public static final int NETWORK_MOBILE = 0;
    /**
     * 无线网络
     */
    public static final int NETWORK_WIFI = 1;

    /**
     * 当前网络类型：-1 无网络，0 移动网络，1 WiFi（其余已连接的网络按移动网络算）
     */
    public static int getNetWorkState(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is not yet connected counts as none, and so does a null
        // context.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Only TYPE_WIFI maps to 1; a connected network of any other type falls through to 0.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        return NETWORK_MOBILE;
    }

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkAvailable(Context context) {
        return getNetWorkState(context) != NETWORK_NONE;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        // The service is looked up through the application context rather than the context passed
        // in.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
