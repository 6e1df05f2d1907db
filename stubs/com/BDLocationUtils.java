/*
 * Stand-in for the Baidu location helper com.BDLocationUtils (built on the Baidu location SDK, not
 * served by Maven Central). Baidu's location service is not here: a location request answers an
 * empty address, which the callers take as "no location".
 */
package com;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BDLocationUtils {

    public interface LocationListener {
        void callBackInfo(String address);
    }

    private final Context context;
    private LocationListener locationListener;
    private boolean configured;

    public BDLocationUtils(Context context) {
        this.context = context;
    }

    public void setLocationListener(LocationListener listener) {
        locationListener = listener;
    }

    /**
     * Sets up the location request; startLocation sends it.
     */
    public void doLocation() {
        configured = true;
    }

    public void startLocation() {
        if (configured && locationListener != null) {
            LocationListener listener = locationListener;
            new Handler(Looper.getMainLooper()).post(() -> listener.callBackInfo(""));
        }
    }
}
