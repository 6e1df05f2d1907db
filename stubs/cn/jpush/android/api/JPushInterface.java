/*
 * Stand-in for JPush (cn.jpush.android.api.JPushInterface, not served by Maven Central). Push is
 * not available here: nothing registers with a push service, so there is no registration id.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /**
     * No push registration takes place, so the id is always empty.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /**
     * Nothing is sent to a push server; the callback reports success (code 0) at once.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }
}
