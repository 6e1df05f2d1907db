/*
 * Streams the response body to destFileDir/destFileName on the worker thread, creating the
 * directory if needed, and returns that file. Progress is posted to the main thread through
 * OkHttpUtils. It is throttled to one report per 100 ms, with a forced report when the known total
 * is reached and a final one for any unreported bytes. The last inProgress call therefore always
 * has current equal to the bytes written.
 */
package com.example.okhttp.callback;

import android.os.SystemClock;

import com.example.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载到文件：保存到 destFileDir/destFileName，结果为该文件；下载中在主线程报告进度
 */
public abstract class FileCallBack extends Callback<File> {

    /**
     * 两次进度通知的最小间隔（毫秒）
     */
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /**
     * 下载进度（主线程）
     *
     * @param progress 已下载比例 0~1（总长未知时为 0）
     * @param diffSize 距上次通知新下载的字节数
     * @param current  已下载字节数
     * @param total    总字节数（未知时为 -1）
     */
    public void inProgress(float progress, long diffSize, long current, long total, int id) {
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("response body is empty");
        }
        File dir = new File(destFileDir);
        // mkdirs can fail because another thread created the directory in the meantime, so
        // existence is checked again before failing.
        if (!dir.exists() && !dir.mkdirs() && !dir.exists()) {
            throw new IOException("cannot create directory " + destFileDir);
        }
        File file = new File(dir, destFileName);
        // contentLength is -1 when the length is unknown, which keeps progress at 0 and means
        // finished is never true.
        final long total = body.contentLength();
        long current = 0;
        long reported = 0;
        // Starting at 0 makes the first read report at once.
        long lastReportTime = 0;
        byte[] buffer = new byte[8192];
        // try-with-resources closes both streams even if a read or write throws; an existing file
        // at the path is overwritten.
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                long now = SystemClock.elapsedRealtime();
                boolean finished = total > 0 && current >= total;
                // Example: with a total of 20000 and 8192-byte reads within 100 ms, reports come
                // at 8192 (the first read) and then at 20000 because finished, with diffSize
                // 11808.
                if (now - lastReportTime >= PROGRESS_INTERVAL_MS || finished) {
                    postProgress(current, current - reported, total, id);
                    reported = current;
                    lastReportTime = now;
                }
            }
            out.flush();
        }
        // Sends the tail the throttle skipped, for example when the total is unknown.
        if (current != reported) {
            postProgress(current, current - reported, total, id);
        }
        return file;
    }

    private void postProgress(final long current, final long diffSize, final long total, final int id) {
        // Computed on the worker thread; the lambda captures final copies, so later reads cannot
        // change the values being shown.
        final float progress = total > 0 ? current * 1.0f / total : 0f;
        OkHttpUtils.getInstance().runOnMainThread(() -> inProgress(progress, diffSize, current, total, id));
    }
}
