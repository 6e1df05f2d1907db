/*
 * Stand-in for OpenUDID (org.OpenUDID.OpenUDID_manager, not served by Maven Central): an id for the
 * device that stays the same between runs. sync() takes the stored id, or makes one from
 * ANDROID_ID (a random one when that is missing) and stores it in the app's preferences.
 */
package org.OpenUDID;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.SecureRandom;

public class OpenUDID_manager {
    private static final String PREFS_NAME = "openudid_prefs";
    private static final String PREF_KEY = "openudid";

    private static String openUDID;

    public static synchronized void sync(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = preferences.getString(PREF_KEY, null);
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = Long.toHexString(new SecureRandom().nextLong());
            }
            preferences.edit().putString(PREF_KEY, id).apply();
        }
        openUDID = id;
    }

    /**
     * Null until sync has run.
     */
    public static synchronized String getOpenUDID() {
        return openUDID;
    }
}
