/*
 * Helpers for file names and external storage: one reads a file's extension in lower case, and the
 * others report whether external storage is mounted and return its root directory only in that
 * state.
 */
package com.gartevio.sharelibrary.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    //获取文件后缀
    public static String getFileSuffixWithOutPoint(File file) {
        if (file.isDirectory()) return null;
        String fileName = file.getName().trim();
        if (!"".equals(fileName) && fileName.contains(".")) {
            // Takes the text after the last dot, so "a.tar.GZ" gives "gz", while "notes." leaves
            // an empty suffix and returns null.
            String suffix = fileName.substring(fileName.lastIndexOf(".") + 1).trim();
            return "".equals(suffix) ? null : suffix.toLowerCase();
        }
        return null;
    }

    //外部存储是否挂载
    public static boolean isExternalStorageOK() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    //获取外部存储根目录
    public static File getRootFile() {
        // Returns null rather than a path when the medium is not mounted, so callers must
        // null-check.
        if (!isExternalStorageOK()) return null;
        return Environment.getExternalStorageDirectory();
    }
}
