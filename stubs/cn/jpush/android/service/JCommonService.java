/*
 * Stand-in for JPush's cn.jpush.android.service.JCommonService (not served by Maven Central): the
 * service the app declares for push; with no push here it accepts no binding.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
