/*
 * Writes the first Bitmap passed to execute as a quality-100 JPEG at directory/fileName in
 * doInBackground. The File then goes to AsyncCallBack from onPostExecute on the main thread. No
 * bitmap or a failed write gives null, and null never reaches the callback, so failures stay
 * silent for the caller.
 */
package com.example.wxsdklibrary.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.example.wxsdklibrary.callback.AsyncCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 在后台把 Bitmap 以 JPEG 写到 directory/fileName，写好后在主线程把文件交给 callback
 */
@SuppressWarnings("deprecation")
public class BitmapSaveAsyncTask extends AsyncTask<Bitmap, Void, File> {

    public final String directory;
    public final String fileName;
    public final AsyncCallBack callback;

    public BitmapSaveAsyncTask(String directory, String fileName, AsyncCallBack callback) {
        this.directory = directory;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    protected File doInBackground(Bitmap... bitmaps) {
        // Only bitmaps[0] is written; any further bitmaps are ignored.
        if (bitmaps == null || bitmaps.length == 0 || bitmaps[0] == null) {
            return null;
        }
        File dir = new File(directory);
        if (!dir.exists()) {
            // If the directory still cannot be made, the FileOutputStream below throws
            // FileNotFoundException, which is an IOException, so the task returns null.
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        // 同名的旧文件先删掉
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmaps[0].compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null && callback != null) {
            callback.fileBack(file);
        }
    }
}
