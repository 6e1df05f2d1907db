/*
 * Writes a Bitmap to directory/fileName as a JPEG away from the calling code and hands the written
 * File to an AsyncCallBack. Each execute call builds a fresh Task and submits it to
 * PictureThreadUtils.executeByIo. The result then flows from doInBackground through onSuccess to
 * notifyFileBack.
 */
package com.example.qqsdklibrary.utils;

import android.graphics.Bitmap;

import com.example.qqsdklibrary.callback.AsyncCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaveAsyncTask {

    public final AsyncCallBack callback;
    public final String directory;
    public final String fileName;

    public BitmapSaveAsyncTask(String directory, String fileName, AsyncCallBack callback) {
        this.directory = directory;
        this.fileName = fileName;
        this.callback = callback;
    }

    public void execute(Bitmap bitmap) {

        class Task extends PictureThreadUtils.SimpleTask<File> {

            @Override
            public File doInBackground() {

                // Deletes any earlier file at the same path, so a reused name always ends up
                // holding only the new image.
                File file = new File(directory, fileName);
                if (file.exists()) {
                    file.delete();
                }

                try {
                    // Write the bitmap to the file as JPEG
                    FileOutputStream bos = new FileOutputStream(file);
                    // Quality 100 is the top of compress's 0–100 range; the bitmap is read here,
                    // so it must not be recycled before this step runs.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();

                } catch (IOException e) {
                    // Write errors are logged. The incomplete file is removed and nothing is
                    // passed to callback.
                    e.printStackTrace();
                    file.delete();
                    return null;
                }
                return file;
            }

            @Override
            public void onSuccess(File result) {
                notifyFileBack(result);
            }

            public void notifyFileBack(File file) {

                // doInBackground returns null when writing fails, so no file reaches callback then.
                if (file != null) {
                    // A null callback is allowed and skips notification.
                    if (callback != null) {
                        callback.fileBack(file);
                    }
                }

            }
        }

        // execute returns before the file is written; the callback only fires later, from
        // onSuccess.
        PictureThreadUtils.executeByIo(new Task());

    }
}
