/*
 * Shows short messages as toasts, either through the ToastUtils library or through the system
 * Toast with a context supplied by the caller.
 */
package com.example.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.example.mvvm.net.exception.ApiException;
import com.hjq.toast.ToastUtils;

public class T {

    public static void showToast(String message){
        ToastUtils.show(message);
    }
    public static void showToast(int resId){
        ToastUtils.show(resId);
    }

    public static void showToast(ApiException e){
        // A null exception shows nothing; otherwise its display message goes through the library
        // toast.
        if (e != null) {
            showToast(e.getDisplayMessage());
        }
    }

    /**
     * 短时提示（系统 Toast）
     */
    public static void showShort(Context context, String message) {
        // Needs a valid Context from the caller, unlike the showToast overloads.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时提示（系统 Toast）
     */
    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
