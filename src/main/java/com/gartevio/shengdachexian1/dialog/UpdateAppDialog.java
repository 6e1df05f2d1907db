/*
 * Downloads an APK from a URL into FileUtils.getPolicyPath() as "car.apk" while a non-cancelable
 * dialog shows progress from 0 to 100. Completion dismisses the dialog and opens the installer
 * through a FileProvider7 data URI. An error dismisses it and toasts the exception message.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.common.utils.L;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.okhttp.OkHttpUtils;
import com.example.okhttp.callback.FileCallBack;
import com.gartevio.shengdachexian1.utils.FileProvider7;
import com.example.common.utils.FileUtils;
import com.gartevio.shengdachexian1.view.DownLoadProgressbar;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 更新app弹框
 */
public class UpdateAppDialog extends Dialog {


    private final Context context;
    private DownLoadProgressbar mProgress;

    public UpdateAppDialog(Context context, String strUrl) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.layout_updateapp);
        setCancelable(false);
        mProgress = findViewById(R.id.pb_main_demo3);
        mProgress.setMaxValue(100);
    }


    /**
     * Starts the download before showing; an empty or null URL shows the dialog without
     * downloading.
     */
    public void show(String strUrls) {
        if (!TextUtils.isEmpty(strUrls)) {
            getApk(strUrls);
        }
        show();
    }

    private void getApk(String url) {
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(FileUtils.getPolicyPath(), "car.apk") {
            @Override
            public void onBefore(Request request, int id) {

            }

            @Override
            public void inProgress(float progress, long netSpeed, long now, long total, int id) {
                L.d("progress","progress"+progress);
                // Treats progress as a fraction and scales it to the bar's maximum of 100, e.g.
                // 0.42 becomes 42.
                mProgress.setCurrentValue((int) (100 * progress));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismiss();
                T.showToast(e.getMessage());
            }

            @Override
            public void onResponse(File response, int id) {
                dismiss();
                installApk(response);
            }
        });
    }

    /**
     * Does nothing when the file is null or missing. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context start the view, and ACTION_VIEW with the APK MIME type opens the package installer.
     */
    public void installApk(File apkFile) {
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        FileProvider7.setIntentDataAndType(context, intent, "application/vnd.android.package-archive", apkFile, true);
        context.startActivity(intent);
    }

}
