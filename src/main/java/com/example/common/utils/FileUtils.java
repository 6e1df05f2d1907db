/*
 * Resolves the app's storage locations and offers small file operations: recursive delete, Base64
 * reading, stream copying and suffix checks on paths or URLs. getAppStoragePath is the base that
 * getAppStorageFile, getPolicyPath and getPolicyFile all resolve to, while getSaveFile always
 * points into internal files storage. Failing reads and copies print a stack trace and return an
 * empty string or null instead of throwing, so callers must check the result.
 */
package com.example.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.gartevio.shengdachexian1.utils.UIUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 应用存储目录（下载、拍照、复制的文件）及文件类型判断
 */
public class FileUtils {

    /**
     * 可用文档方式预览的文件后缀
     */
    private static final String[] OFFICE_SUFFIXES = {".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx"};

    /**
     * 应用存储目录：外部存储上的应用私有目录，不可用时用内部 files 目录；不存在时创建
     */
    public static String getAppStoragePath() {
        Context context = UIUtils.getContext();
        // getExternalFilesDir returns null when shared storage is unavailable, hence the fallback
        // to internal storage.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // Creation is attempted here so callers need not create the directory themselves.
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 应用存储目录下的文件
     */
    public static File getAppStorageFile(String fileName) {
        // The directory is resolved, and created if missing, on every call.
        return new File(getAppStoragePath(), fileName);
    }

    /**
     * 保单等下载文件的目录（即应用存储目录）
     */
    public static String getPolicyPath() {
        // Policy downloads share the storage root itself; no subfolder is used.
        return getAppStoragePath();
    }

    /**
     * 保单目录下的文件
     */
    public static File getPolicyFile(String fileName) {
        return getAppStorageFile(fileName);
    }

    /**
     * 拍照、识别用的图片文件（应用内部 files 目录下的 pic.jpg）
     */
    public static File getSaveFile() {
        return getSaveFile(UIUtils.getContext());
    }

    public static File getSaveFile(Context context) {
        // Always the same fixed name, so every caller reuses one path for the picture.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * 删除文件，或删除文件夹及其中的全部内容
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Contents go first because File.delete fails on a directory that is not
                    // empty.
                    deleteFile(child);
                }
            }
        }
        //noinspection ResultOfMethodCallIgnored
        file.delete();
    }

    /**
     * 文件内容的 Base64 文本（不换行）；读取失败返回空字符串
     */
    public static String fileToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        // try-with-resources closes the stream on success and failure; a missing file throws
        // FileNotFoundException, an IOException, so it also yields an empty string.
        try (InputStream in = new FileInputStream(file)) {
            // The whole file is held in memory, read in 8 KB chunks, before encoding.
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // NO_WRAP keeps the output on one line; without it, a line break is inserted every 76
            // characters.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 复制文件，成功返回目标文件，失败返回 null
     */
    public static File copyFile(File source, File target) {
        if (source == null || target == null || !source.exists()) {
            return null;
        }
        File parent = target.getParentFile();
        // Missing parent folders are created first so FileOutputStream can open the target.
        if (parent != null && !parent.exists()) {
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing target, so copying over a file replaces its
        // content.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 是否为 pdf 文件（按路径或地址的后缀，忽略大小写）
     */
    public static boolean isPdf(String path) {
        // trim plus Locale.ROOT lowercasing lets " A.PDF " match, while a URL with a query such as
        // a.pdf?x=1 does not.
        return !TextUtils.isEmpty(path) && path.trim().toLowerCase(Locale.ROOT).endsWith(".pdf");
    }

    /**
     * 是否为文档（pdf、word、excel、ppt），按后缀判断
     */
    public static boolean isOffice(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String lower = path.trim().toLowerCase(Locale.ROOT);
        // First matching suffix wins; e.g. "Report.XLSX" lowercases to report.xlsx and matches
        // .xlsx.
        for (String suffix : OFFICE_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 由安装包下载地址得到保存的文件名：地址最后一段（去掉参数），没有 .apk 后缀时补上
     */
    public static String getUrlNameForApk(String url) {
        String name = url;
        // Example: a/b/setup?v=3 is cut at '?' to a/b/setup, then to setup, then becomes
        // setup.apk.
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // lastIndexOf gives -1 when there is no slash, so +1 keeps the whole string.
        name = name.substring(name.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(name)) {
            // A URL ending in '/' leaves an empty last segment, which gets this fixed fallback
            // name.
            name = "app";
        }
        // Checked case-insensitively, so a name already ending in .APK is left unchanged.
        if (!name.toLowerCase(Locale.ROOT).endsWith(".apk")) {
            name = name + ".apk";
        }
        return name;
    }
}
