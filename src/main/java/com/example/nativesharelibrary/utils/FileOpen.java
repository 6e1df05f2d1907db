/*
 * Opens a local file in another app: it exposes the file as a content URI through FileProvider,
 * picks a MIME type from the extension, and starts an ACTION_VIEW intent, showing a toast when the
 * file is missing or no app accepts the intent.
 */
package com.example.nativesharelibrary.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * 按文件类型调起能打开它的应用
 */
public class FileOpen {

    /**
     * 系统表里查不到时使用的常见类型
     */
    private static final String[][] MIME_TABLE = {
            {"pdf", "application/pdf"},
            {"doc", "application/msword"},
            {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {"xls", "application/vnd.ms-excel"},
            {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {"ppt", "application/vnd.ms-powerpoint"},
            {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {"txt", "text/plain"},
            {"jpg", "image/jpeg"},
            {"jpeg", "image/jpeg"},
            {"png", "image/png"},
            {"gif", "image/gif"},
            {"mp4", "video/mp4"},
            {"zip", "application/zip"},
            {"apk", "application/vnd.android.package-archive"},
    };

    /**
     * 用系统里能打开该类型的应用打开文件，通过 FileProvider(包名 + ".wechatShare") 给出文件
     */
    public static void openFile(Context context, File file) {
        // A null file and a path that does not exist get the same toast, and nothing is launched.
        if (file == null || !file.exists()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        // The authority must match a FileProvider declared by the app whose paths cover this file;
        // otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".wechatShare", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context such as the application start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Grants the receiving app read access to this one content URI, which it could not open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, getMimeTypeFromFile(file));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 由文件后缀得到 MIME 类型，认不出时为任意类型(星号/星号)
     */
    public static String getMimeTypeFromFile(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && dot < name.length() - 1) {
            String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            // The system map is asked first; the table is only a fallback for extensions it does
            // not know.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType != null) {
                return mimeType;
            }
            for (String[] pair : MIME_TABLE) {
                if (pair[0].equals(extension)) {
                    return pair[1];
                }
            }
        }
        return "*/*";
    }
}
