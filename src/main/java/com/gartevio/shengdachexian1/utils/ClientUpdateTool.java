/*
 * Runs a client update from a server-supplied package: an optional prompt, a download with live
 * progress and speed, and then the system installer. updateClient shows the prompt, and its update
 * button opens the download dialog. Both updateClient and updateClientWhitOutDialog store the
 * dialog's progress bar and text views in fields, then call downloadFile. The download callbacks
 * write to those fields, so downloadFile needs one of those two methods to run first.
 * lastRefreshTime, tempSize and speedBuffer hold the speed-measuring state shared by the progress
 * callback, changeProgress and bufferSpeed.
 */
package com.gartevio.shengdachexian1.utils;

import com.example.common.utils.FileUtils;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.example.common.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.FormatUtil;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.okhttp.OkHttpUtils;
import com.example.okhttp.callback.FileCallBack;
import com.gartevio.shengdachexian1.base.response.UpdateResponse;
import com.gartevio.shengdachexian1.view.DownLoadProgressbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class ClientUpdateTool {
    private final String TAG = "ClientUpdateTool";
    private final Context context;
    private Dialog progressDialog;
    private Dialog dialogTip;
    private TextView tv_speed;
    private TextView tv_total;
    public DownLoadProgressbar bar;
    private transient long lastRefreshTime;
    private transient long tempSize;
    private transient List<Long> speedBuffer;

    public ClientUpdateTool(Context context) {
        this.context = context;
    }


    //版本更新提示对话框
    public void updateClient(UpdateResponse update,
                             boolean isForceUpdate) {
        // A null update gives an empty URL, which downloadFile rejects with a toast instead of
        // starting a request.
        String downloadUrl = update == null ? "" : update.getDownloadUrl();
        String versionDesc = update == null ? "" : update.getVersionDesc();
        String version = update == null ? "" : update.getVersion();

        // createUpdateDialog stores the prompt dialog in the update button's tag, so this listener
        // can dismiss the prompt through v after it starts the download.
        dialogTip = DownDialogUtil.createUpdateDialog(context, DownDialogUtil.DIALOG_UPTATE, version, versionDesc, v -> {
            // The background button only hides the download dialog; the request keeps running and
            // its callbacks keep updating the hidden views.
            progressDialog = DownDialogUtil.createDownLoadDialog(context, DownDialogUtil.DIALOG_DOWNLOAD, v1 -> {
                progressDialog.dismiss();
                T.showToast("已经在后台下载了，请稍候……");
            });
            bar = progressDialog.findViewById(R.id.progressBar_download);
            bar.setMaxValue(100);
            tv_speed = progressDialog.findViewById(R.id.tv_speed);
            tv_total = progressDialog.findViewById(R.id.tv_total);

            //开始下载
            downloadFile(downloadUrl);
            ((Dialog) (v.getTag())).dismiss();
        });
        dialogTip.setCancelable(isForceUpdate);
    }

    public void updateClientWhitOutDialog(UpdateResponse update) {
        String downloadUrl = update == null ? "" : update.getDownloadUrl();

        progressDialog = DownDialogUtil.createDownLoadDialog(context, DownDialogUtil.DIALOG_DOWNLOAD, v1 -> {
            progressDialog.dismiss();
            T.showToast("已经在后台下载了，请稍候……");
        });
        bar = progressDialog.findViewById(R.id.progressBar_download);
        bar.setMaxValue(100);
        tv_speed = progressDialog.findViewById(R.id.tv_speed);
        tv_total = progressDialog.findViewById(R.id.tv_total);

        //开始下载
        downloadFile(downloadUrl);
    }


    /**
     * 下载客户端安装包
     */
    public void downloadFile(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            T.showToast("下载地址为空");
            return;
        }
        // The text after the last slash becomes the saved file name, so a URL ending in
        // /pkg/app.apk saves app.apk; with no slash, lastIndexOf gives -1 and the whole URL is
        // used.
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        OkHttpUtils.get().url(downloadUrl).build().execute(new FileCallBack(FileUtils.getPolicyPath(), fileName) {

            @Override
            public void onBefore(Request request, int id) {
                // Starts a new timing window and an empty average for this download.
                lastRefreshTime = SystemClock.elapsedRealtime();
                speedBuffer = new ArrayList<>();
            }


            @Override
            public void inProgress(float progress, long diffSize, long totalSoFarBytes, long totalBytes, int id) {
                String currentSize = FormatUtil.sizeFormatNum2String(totalSoFarBytes);
                String total = FormatUtil.sizeFormatNum2String(totalBytes);
                tv_total.setText(String.format("%s/%s", currentSize, total));
                // The bar's maximum is 100, so the fraction is scaled and truncated: 0.425 becomes
                // 42.
                bar.setCurrentValue((int) (progress * 100));
                changeProgress(diffSize);
            }


            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError :" + e.getMessage());
                T.showToast(e.getMessage());
            }

            @Override
            public void onResponse(File response, int id) {
                Log.e(TAG, "onResponse :" + response.getAbsolutePath());
                // Only a finished file reaches the installer; on failure the dialog stays open and
                // just a toast appears.
                progressDialog.dismiss();
                installApk(response);
            }
        });
    }

    /**
     * Adds up received bytes and refreshes the speed text at most once per 300 ms. For example,
     * 600000 bytes over 400 ms gives 600000*1000/400 = 1500000 bytes per second before averaging.
     * The counter and timestamp then restart for the next window.
     */
    public void changeProgress(long diffSize) {
        tempSize += diffSize;
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastRefreshTime >= 300) {
            long timePass = currentTime - lastRefreshTime == 0 ? 1 : currentTime - lastRefreshTime;
            long speed = tempSize * 1000 / (timePass);
            speed = bufferSpeed(speed);//返回的是平均值

            lastRefreshTime = currentTime;
            tempSize = 0;

            String speedString = FormatUtil.sizeFormatNum2String(speed);
            tv_speed.setText(String.format("%s/s", speedString));
        }

    }

    /**
     * Keeps at most the last 10 samples and returns their integer mean. For example, samples 100,
     * 200 and 300 give 200. The list is never empty at the division because the new sample is
     * added first.
     */
    private long bufferSpeed(long speed) {
        speedBuffer.add(speed);
        if (speedBuffer.size() > 10) {
            speedBuffer.remove(0);
        }
        long totalSpeed = 0;
        for (Long aSpeedBuffer : speedBuffer) {
            totalSpeed = (long) ((float) totalSpeed + aSpeedBuffer);
        }
        return totalSpeed / speedBuffer.size();
    }

    /**
     * 安装应用程序
     */
    public void installApk(File file) {
        // A missing file ends the method without any message.
        if (file == null || file.exists() == false) {
            return;
        }
        //安装新版本的apk
        Intent intent = new Intent();
        // NEW_TASK is required when startActivity is called from a Context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = "application/vnd.android.package-archive";
        FileProvider7.setIntentDataAndType(context, intent, type, file, true);
        context.startActivity(intent);
        // After the installer is launched, the stored "isguide" flag and the login state are both
        // cleared.
        SpUtils.getInstance().encode("isguide", false);
        SpUtils.getInstance().setLogin(false);
    }


}
