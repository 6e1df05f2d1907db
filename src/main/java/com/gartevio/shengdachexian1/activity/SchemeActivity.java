/*
 * Receives a link intent and logs its URL, scheme, host, path and type parameter, and calls
 * AppInstallUtil.startApp when the link has no type query parameter.
 */
package com.gartevio.shengdachexian1.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.common.utils.AppInstallUtil;
import com.example.common.utils.L;

/**
 * 处理scheme链接跳转
 */
public class SchemeActivity extends AppCompatActivity {
    public final String logTag = SchemeActivity.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取scheme，url
        Uri uri = getIntent().getData();
        //解析
        if (uri != null) {
            String url = uri.toString();
            L.e(logTag, "url: " + url);
            String scheme = uri.getScheme();
            L.e(logTag, "scheme: " + scheme);
            String rul_host = uri.getHost();
            L.e(logTag, "host: " + rul_host);
            String path = uri.getPath();
            L.e(logTag, "path: " + path);
            // Uri.getQueryParameter returns null only when the parameter is absent; "type=" yields
            // an empty string and so skips startApp.
            String type = uri.getQueryParameter("type");
            L.e(logTag, "type: " + type);
            if (null == type) {
                AppInstallUtil.startApp(this);
            }
        }
        // Runs on every path, with or without link data, so this activity never stays on screen.
        finish();
    }
}
