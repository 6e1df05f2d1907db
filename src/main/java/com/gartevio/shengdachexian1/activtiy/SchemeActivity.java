/*
 * Handles an incoming deep-link intent by logging the parts of its URI. When the URI has no "type"
 * query parameter, it brings the app forward: a live app that is not in the foreground is moved to
 * the front, and an app that is not alive is started. The activity finishes in every case, so it
 * never stays on screen.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gartevio.shengdachexian1.application.SuncarApplication;
import com.example.common.utils.AppInstallUtil;
import com.example.common.utils.L;

public class SchemeActivity extends AppCompatActivity {
    private final String TAG = SchemeActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (null != uri) {
            String urlValue = uri.toString();
            L.e(TAG, "url: " + urlValue);

            String schemeValue = uri.getScheme();
            L.e(TAG, "scheme: " + schemeValue);

            String host = uri.getHost();
            L.e(TAG, "host: " + host);

            String path = uri.getPath();
            L.e(TAG, "path: " + path);

            String typeValue = uri.getQueryParameter("type");
            L.e(TAG, "type: " + typeValue);

            // Only a link without a "type" parameter reaches the launch logic. A link that has
            // one, or an intent with no data, just finishes.
            if (null == typeValue) {
                if (AppInstallUtil.isAppAlive()) {
                    if (!SuncarApplication.getInstance().isAppForeground()) {
                        AppInstallUtil.moveTask2Front();
                    }
                } else {
                    AppInstallUtil.startApp(this);
                }
            }
        }
        finish();
    }
}
