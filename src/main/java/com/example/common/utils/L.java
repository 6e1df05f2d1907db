/*
 * Thin wrappers over android.util.Log at debug, info and error levels, where the one-argument
 * forms use the fixed tag "L". The JSON variants pass text through formatJson, which pretty-prints
 * text starting with { or [ using org.json and otherwise returns the input unchanged; logJson is
 * the entry point for network logging.
 */
package com.example.common.utils;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具：一参数的形式用默认标签，JSON 文本可格式化后输出
 */
public class L {

    private static final String TAG = "L";

    /**
     * JSON 缩进的空格数
     */
    private static final int JSON_INDENT = 2;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf makes a null message log as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * 以 info 级别输出格式化后的 JSON；不是 JSON 的文本原样输出
     */
    public static void iJsonFormat(String json) {
        iJsonFormat(TAG, json);
    }

    public static void iJsonFormat(String tag, String json) {
        i(tag, formatJson(json));
    }

    /**
     * 网络日志拦截器的输出口（LoggerInterceptor.Logger）
     */
    public static void logJson(String message) {
        iJsonFormat(TAG, message);
    }

    private static String formatJson(String json) {
        if (TextUtils.isEmpty(json)) {
            // Empty input logs as an empty string, and null as "null".
            return String.valueOf(json);
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                // Example: {"a":1} becomes a multi-line object with two-space indentation.
                return new JSONObject(text).toString(JSON_INDENT);
            }
            if (text.startsWith("[")) {
                return new JSONArray(text).toString(JSON_INDENT);
            }
        } catch (JSONException ignore) {
            // 不是合法 JSON 时原样输出
        }
        // Returns the untrimmed original, so text that is not a valid object or array keeps its
        // surrounding whitespace.
        return json;
    }
}
