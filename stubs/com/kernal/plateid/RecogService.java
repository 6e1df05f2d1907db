/*
 * Stand-in for the Kernal plate recognition service (com.kernal.plateid.RecogService, not served
 * by Maven Central): recogModel picks recognition from the camera preview; nothing binds to it
 * here, as there is no recognizer.
 */
package com.kernal.plateid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RecogService extends Service {
    public static boolean recogModel;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
