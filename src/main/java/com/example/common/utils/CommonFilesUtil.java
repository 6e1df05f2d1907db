/*
 * Recursive helpers over a file tree: one deletes it depth-first, the other sums the lengths of
 * every file inside it.
 */
package com.example.common.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件夹的删除与大小统计
 */
public class CommonFilesUtil {

    /**
     * 删除文件夹下的所有文件
     *
     * @param filePath       文件或文件夹路径
     * @param deleteThisPath 是否连同该文件夹本身一起删除
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles returns null for unreadable directories or I/O errors, so such directories
            // are skipped rather than failing.
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    // Children are always removed with their whole subtree; deleteThisPath only
                    // decides about the top path, since a directory must be empty before delete
                    // can succeed.
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    /**
     * 文件或文件夹（含子文件夹）的总字节数
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            // A plain file ends the recursion with its own length; e.g. a folder with 100- and
            // 200-byte files plus an empty subfolder totals 300.
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
