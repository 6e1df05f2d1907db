/*
 * Measures and clears Glide's image caches. Glide's memory clear must run on the main thread and
 * its disk clear off it, so the clear methods either check the calling thread or move work to a
 * new thread. Sizes are read by walking Glide's default disk-cache folder under the app cache
 * directory.
 */
package com.gartevio.shengdachexian1.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;

/**
 * Glide 图片缓存的大小与清除
 */
public class GlideCacheUtil {
    private static GlideCacheUtil instance;

    public static GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    private Context context() {
        return UIUtils.getContext();
    }

    /**
     * This is Glide's default internal disk-cache folder, so size and deletion refer to the same
     * place Glide writes.
     */
    private File cacheDir() {
        return new File(context().getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR);
    }

    /**
     * 清除磁盘缓存（须在子线程）
     */
    public void clearImageDiskCache() {
        offMainThread(() -> Glide.get(context()).clearDiskCache());
    }

    /**
     * Glide's clearDiskCache throws on the main thread. From the main thread the work runs on a
     * new thread and this returns before it finishes; from any other thread it runs synchronously.
     */
    private static void offMainThread(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(work).start();
        } else {
            work.run();
        }
    }

    /**
     * 清除内存缓存（须在主线程）
     */
    public void clearImageMemoryCache() {
        // Called from any thread other than the main one, this does nothing.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context()).clearMemory();
        }
    }

    /**
     * 清除全部图片缓存
     */
    public void clearImageAllCache() {
        // Memory is cleared first on the calling thread, then the disk work runs off the main
        // thread.
        clearImageMemoryCache();
        offMainThread(() -> {
            Glide.get(context()).clearDiskCache();
            // Deletes whatever files remain in the folder after Glide's own clear; the folder
            // itself is kept.
            CommonFiles.deleteFolder(cacheDir());
        });
    }

    /**
     * 磁盘缓存大小，如 "1.50MB"
     */
    public String getCacheSize() {
        // The byte count comes from a recursive walk and is formatted by FormatUtil.
        return FormatUtil.getFormatSize(CommonFiles.getFolderSize(cacheDir()));
    }

    private static final class CommonFiles {
        static long getFolderSize(File file) {
            long size = 0;
            File[] files = file.listFiles();
            // listFiles is null for a plain file, a missing path or an unreadable folder. That
            // gives the file's length or 0, so a missing cache folder counts as 0 bytes.
            if (files == null) return file.isFile() ? file.length() : 0;
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
            return size;
        }

        static void deleteFolder(File file) {
            File[] files = file.listFiles();
            if (files == null) return;
            for (File f : files) {
                // Subfolders are emptied first, because File.delete removes only empty
                // directories.
                if (f.isDirectory()) deleteFolder(f);
                //noinspection ResultOfMethodCallIgnored
                f.delete();
            }
        }
    }
}
