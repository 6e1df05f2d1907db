package com.gartevio.shengdachexian1.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Android 7.0 起文件须经 FileProvider 以 content:// 形式共享
 * 授权名为 包名 + ".fileprovider"，路径见 res/xml/file_paths.xml
 */
public class FileProvider7 {

    public static String getAuthority(Context context) {
        // FileProvider.getUriForFile throws IllegalArgumentException if no provider has this
        // authority or the file lies outside its configured paths.
        return context.getPackageName() + ".fileprovider";
    }

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, getAuthority(context), file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 设置 Intent 的数据和类型，并授予读（可选写）权限
     */
    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(getUriForFile(context, file), type);
            // The grants let the receiving app open the content URI for the duration of the
            // Intent; write is added only when writeAble is true.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }
}
