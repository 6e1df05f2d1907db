/*
 * Compresses a Bitmap to a PNG byte array for a thumbnail. When needRecycle is true, the bitmap is
 * recycled only after compress has written every byte, and the caller must not use bmp afterwards.
 */
package com.example.zfbsdklibrary.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Tools {

    /**
     * Bitmap 转成 PNG 字节(用作分享的缩略图 thumbData)
     *
     * @param needRecycle 转完后是否回收 bmp
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
