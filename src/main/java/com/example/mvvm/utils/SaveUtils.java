/*
 * Saves a bitmap as a PNG through MediaStore: it first inserts an empty image row to get a URI,
 * then writes the compressed bytes into it, and deletes the row again if writing fails so no empty
 * entry is left behind.
 */
package com.example.mvvm.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

public class SaveUtils {

    /**
     * 保存图片到相册: a PNG in the shared Pictures collection. False when the picture could not be
     * written.
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The file name carries the current time in milliseconds.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH exists from Android 10; on earlier versions MediaStore chooses the folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // PNG is lossless, so quality 100 has no effect; a null stream or a false compress
            // result both fall through to the delete below.
            if (out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        resolver.delete(uri, null, null);
        return false;
    }
}
