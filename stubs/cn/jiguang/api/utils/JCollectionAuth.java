/*
 * Stand-in for JPush's consent switch cn.jiguang.api.utils.JCollectionAuth (not served by Maven
 * Central). No data is collected here; the switch is only kept.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static volatile boolean auth;

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }
}
