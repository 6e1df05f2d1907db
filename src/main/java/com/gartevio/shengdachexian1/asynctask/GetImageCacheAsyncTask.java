package com.gartevio.shengdachexian1.asynctask;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one image URL into a local file and hands the file over on the main thread, so a
 * server image can be shown and uploaded again like a photo taken on the device. A failed download
 * reports nothing.
 */
public class GetImageCacheAsyncTask extends AsyncTask<String, Void, File> {

    private final OnCacheListener listener;

    public interface OnCacheListener {
        void onCache(File file);
    }

    public GetImageCacheAsyncTask(OnCacheListener listener) {
        this.listener = listener;
    }

    @Override
    protected File doInBackground(String... params) {
        if (params == null || params.length == 0) {
            return null;
        }
        // java.io.tmpdir is the app's own cache directory on Android.
        return download(params[0], new File(System.getProperty("java.io.tmpdir"), "image_cache"));
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null && listener != null) {
            listener.onCache(file);
        }
    }

    /**
     * Saves the URL's content in dir under the URL's last path segment (or its hash when it has
     * none). Returns null when the download fails.
     */
    static File download(String url, File dir) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String path = Uri.parse(url).getLastPathSegment();
        String name = TextUtils.isEmpty(path) ? Integer.toHexString(url.hashCode()) + ".jpg" : path;
        File file = new File(dir, name);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
