/*
 * Deletes a file, or a directory after recursively deleting its children depth first, and reports
 * whether the path is gone.
 */
package com.gartevio.shengdachexian1.crashcollect;

import java.io.File;

/**
 * 文件操作
 */
public class FileUtil {

    /**
     * 删除文件；目录连同其中的内容一起删除
     *
     * @return 是否已不存在
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Results of child deletes are not checked; if any fails, the final delete of
                    // the non-empty directory returns false.
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }
}
