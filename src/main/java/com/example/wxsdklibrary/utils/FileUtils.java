/*
 * Extracts a file's extension in lowercase, either with or without a leading dot.
 */
package com.example.wxsdklibrary.utils;

import java.io.File;

public class FileUtils {

    //获取文件后缀，带点，例如 ".pdf"；没有后缀时返回 ""
    public static String getFileSuffix(File file) {
        String suffix = getFileSuffixWithOutPoint(file);
        return suffix == null ? "" : "." + suffix;
    }

    //获取文件后缀，不带点，小写；目录或没有后缀时返回 null
    public static String getFileSuffixWithOutPoint(File file) {
        if (file.isDirectory()) return null;
        String fileName = file.getName().trim();
        if (!"".equals(fileName) && fileName.contains(".")) {
            // Takes the text after the last dot: "Scan.tar.GZ" gives "gz", while "name." gives
            // null, so getFileSuffix returns "".
            String suffix = fileName.substring(fileName.lastIndexOf(".") + 1).trim();
            return "".equals(suffix) ? null : suffix.toLowerCase();
        }
        return null;
    }
}
