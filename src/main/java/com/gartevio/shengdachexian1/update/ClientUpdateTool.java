/*
 * Runs an app update. updateClient shows a version dialog whose update button calls downloadFile,
 * while updateClientWhitOutDialog calls downloadFile directly. downloadFile opens the progress
 * dialog, resets speed sampling and passes the URL to the consumer set through setConsumer, which
 * performs the download. The download reports back through inProgress and finishes through
 * downLoadSuccess, which installs the APK. setConsumer must be called first, because downloadFile
 * does nothing without a consumer.
 */
package com.gartevio.shengdachexian1.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.lifecycle.LifecycleOwner;

import com.example.common.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.FormatUtil;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.response.UpdateResponse;
import com.gartevio.shengdachexian1.utils.FileProvider7;
import com.gartevio.shengdachexian1.view.DownLoadProgressbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClientUpdateTool {

    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private Dialog downloadDialog;
    private TextView speedView;     //下载速度
    private TextView totalSizeView; //下载过程进度
    private DownLoadProgressbar progressBar; //进度条

    /**
     * lastSampleTime and downloadedBytes describe the current 300 ms speed window and are reset
     * after each sample.
     */
    private transient long lastSampleTime;  //上次采样的时间
    private transient long downloadedBytes; //本次采样周期内下载的字节数
    /**
     * Raw list of Long speed samples in bytes per second. It is created in downloadFile, so
     * progress reports are expected only after that call.
     */
    private transient List speedSamples;
    private Consumer downloadAction;

    public ClientUpdateTool(Context context, LifecycleOwner owner) {
        this.context = context;
        lifecycleOwner = owner;
    }

    private static final int MAX_SPEED_SAMPLES = 10;

    /**
     * 平均速度计算，10次取平均
     */
    private long computeAverageSpeed(long speed) {
        // Keeps a sliding window of at most ten samples, dropping the oldest once an eleventh is
        // added.
        speedSamples.add(speed);
        if (speedSamples.size() > MAX_SPEED_SAMPLES) {
            speedSamples.remove(0);
        }
        long total = 0L;
        // The empty loop body sums every sample in its update clause; the compound assignment
        // converts the float back to long.
        for (Iterator it = speedSamples.iterator(); it.hasNext(); total += (float) ((Number) it.next()).longValue()) {
        }
        // The size is at least 1 because a sample was just added. Integer division truncates:
        // samples 1000, 1500 and 2001 total 4501, and 4501 / 3 = 1500.
        return total / speedSamples.size();
    }

    /**
     * 累计下载字节数，每300毫秒刷新一次下载速度
     */
    private void recordProgress(long increment) {
        downloadedBytes += increment;
        long current = SystemClock.elapsedRealtime();
        // Calls less than 300 ms after the last sample only add their bytes to the running count.
        if (current - lastSampleTime < 300L) {
            return;
        }

        long elapsed = current - lastSampleTime;
        // Guards the division below against a zero interval.
        if (elapsed == 0){
            elapsed = 1;
        }

        //毫秒换算为秒
        long bytesPerSecond = 1000 * downloadedBytes / elapsed;
        long averageBytesPerSecond = computeAverageSpeed(bytesPerSecond);
        // Starts a new window so the next sample measures only bytes received after this point.
        lastSampleTime = current;
        downloadedBytes = 0L;

        String sizeStr = FormatUtil.sizeFormatNum2String(averageBytesPerSecond);
        if (speedView != null)
            speedView.setText(String.format("%s/s",sizeStr));
    }


    private void showDownloadDialog() {
        downloadDialog = DownDialogUtil.createDownLoadDialog(context, lifecycleOwner, DownDialogUtil.DIALOG_DOWNLOAD);
        progressBar = downloadDialog.findViewById(R.id.progressBar_download);
        // A maximum of 100 matches inProgress, which scales a 0-1 progress fraction by 100.
        progressBar.setMaxValue(100f); //设置最大值
        speedView = downloadDialog.findViewById(R.id.tv_speed);
        totalSizeView = downloadDialog.findViewById(R.id.tv_total);
    }

    public void downLoadSuccess(File saveFile) {
        if (downloadDialog!=null)
            downloadDialog.dismiss();
        installApk(saveFile);
    }

    public void downloadFile(String downloadUrl) {
        if (downloadAction == null)
            return;
        // An empty or null URL shows no dialog and starts nothing; a null UpdateResponse leads
        // here.
        if (!TextUtils.isEmpty(downloadUrl)) {
            showDownloadDialog();
            // The first speed window is timed from the start of this download.
            lastSampleTime = SystemClock.elapsedRealtime();
            // A fresh sample list keeps speeds from an earlier download out of the average.
            speedSamples = new ArrayList();
            downloadAction.accept(downloadUrl);
        }
    }

    private void installApk(File saveFile) {
        // If the file is missing, nothing is installed and the guide and login flags stay as they
        // were.
        if (saveFile != null && saveFile.exists()) {
            Intent intent = new Intent();
            // The context may not be an Activity, and starting an activity from one requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //执行动作
            intent.setAction(Intent.ACTION_VIEW);
            //适配7.0，并执行 setDataAndType
            FileProvider7.setIntentDataAndType(context, intent, "application/vnd.android.package-archive", saveFile, true);
            context.startActivity(intent);
            //重置引导与登录状态
            SpUtils.getInstance().encode(SpUtils.SpKey.keyGuide,Boolean.FALSE);
            SpUtils.getInstance().setLogin(false);
        }
    }

    /**
     * The view's tag holds its dialog, set by createUpdateDialog. The dialog is dismissed even
     * when downloadFile returns early.
     */
    private void onUpdateConfirmed(String url, View v) {
        downloadFile(url);
        ((Dialog) v.getTag()).dismiss();
    }

    public void inProgress(float progress, long increment, long done, long total) {
        //已下载长度
        String finishedSize = FormatUtil.sizeFormatNum2String(done);  //格式化字节数用作展示
        //下载总长度
        String needSize = FormatUtil.sizeFormatNum2String(total);
        if (totalSizeView != null)
            totalSizeView.setText(String.format("%s/%s",finishedSize,needSize));


        if (progressBar != null)
            progressBar.setCurrentValue((int) (progress * 100));
        recordProgress(increment);

    }

    /**
     * 设置下载消费者
     */
    public ClientUpdateTool setConsumer(Consumer<String> downloadAction){
        this.downloadAction = downloadAction;
        return this;
    }


    public void updateClient(UpdateResponse updateEntity,boolean cancelable) {
        // A null entity yields empty strings. Confirming then only dismisses the dialog, because
        // downloadFile ignores an empty URL.
        String downloadUrl = updateEntity == null ? "" : updateEntity.getDownloadUrl();
        String content = updateEntity == null ? "" : updateEntity.getVersionDesc();
        String version = updateEntity == null ? "" : updateEntity.getVersion();
        Dialog dialog = DownDialogUtil.createUpdateDialog(context, lifecycleOwner, DownDialogUtil.DIALOG_UPTATE, version, content, v -> {
            //点击升级 初始化Dialog 传入下载链接开始下载 隐藏dialog
            onUpdateConfirmed(downloadUrl,v);

        });
        // The dialog is already shown at this point. This call overrides the non-cancelable
        // default set when it was created.
        dialog.setCancelable(cancelable);
    }

    public void updateClientWhitOutDialog(UpdateResponse updateEntity) {
        String downloadUrl = updateEntity == null ? "" : updateEntity.getDownloadUrl();
        downloadFile(downloadUrl);
    }
}
