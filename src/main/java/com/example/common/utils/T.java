package com.example.common.utils;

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
        // A null exception shows no toast at all.
        if (e != null) {
            showToast(e.getDisplayMessage());
        }
    }
}
