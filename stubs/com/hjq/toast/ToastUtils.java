/*
 * Stand-in for the Toaster library's com.hjq.toast.ToastUtils (com.hjq:toast, not served by Maven
 * Central): shows a real Toast with the application context, from any thread.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
    private static Application application;
    private static Handler mainHandler;

    public static void init(Application app) {
        application = app;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Empty text shows nothing.
     */
    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable showToast = () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast.run();
        } else {
            mainHandler.post(showToast);
        }
    }

    public static void show(int id) {
        if (application == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
        show(application.getResources().getText(id));
    }
}
