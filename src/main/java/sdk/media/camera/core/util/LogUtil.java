/*
 * Writes camera diagnostics to the info log under one tag.
 */
package sdk.media.camera.core.util;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "CJT";

    private LogUtil() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
