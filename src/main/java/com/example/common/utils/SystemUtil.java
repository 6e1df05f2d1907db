/*
 * Supplies values for common request parameters: the current time in milliseconds as text, and a
 * JSON string holding the app version plus device build fields.
 */
package com.example.common.utils;

import android.os.Build;

import com.gartevio.shengdachexian1.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求公共参数里的系统信息
 */
public class SystemUtil {

    /**
     * 当前时间戳（毫秒）
     */
    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 应用及设备信息（JSON 文本）：应用版本、设备品牌型号、系统版本
     */
    public static String getAppData() {
        JSONObject data = new JSONObject();
        // If a put throws, the object is still returned with only the fields added before it.
        try {
            data.put("versionName", UIUtils.getVersionName());
            data.put("versionCode", UIUtils.getVersionCode());
            data.put("brand", Build.BRAND);
            data.put("model", Build.MODEL);
            data.put("osVersion", Build.VERSION.RELEASE);
            data.put("sdkInt", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }
}
