/*
 * Plugs image compression into the picture selector through CompressFileEngine. onStartCompress
 * passes the source URIs to LuBanCompress with an ignoreBy value of 100 and renames each output
 * with an IMG_ based name that keeps the source extension. It then reports every result to the
 * callback as a pair of source and output path. A single shared engine is obtained from
 * createCompressEngine.
 */
package com.gartevio.shengdachexian1.compress;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.OnNewCompressListener;

/**
 * 图片压缩
 */
public class ImageCompressEngine implements CompressFileEngine {

    /**
     * Shared instance that createCompressEngine creates lazily; it stays null until that method
     * first runs.
     */
    public static ImageCompressEngine instance;

    /**
     * Double-checked creation: the outer null test avoids locking once the instance exists, and
     * the inner test under the class lock stops two racing threads from each building one.
     */
    public static ImageCompressEngine createCompressEngine() {
        if (instance == null) {
            synchronized (ImageCompressEngine.class) {
                if (instance == null) {
                    instance = new ImageCompressEngine();
                }
            }
        }
        return instance;
    }
    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        LuBanCompress.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener(filePath -> {
                    // Takes the extension, dot included, from the last dot in the path, so
                    // "photo.png" yields ".png"; a path with no dot falls back to ".jpg".
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    // The new name is DateUtils.getCreateFileName applied to the "IMG_" prefix,
                    // with the extension chosen above appended.
                    return DateUtils.getCreateFileName("IMG_") + postfix;
                }).setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {

                    }
                    @Override
                    public void onSuccess(String source, File compressFile) {
                        // A null compressFile is reported as an empty path, not null, which keeps
                        // a success distinguishable from the error branch below, where null is
                        // sent. A null callback makes both branches do nothing.
                        if (call != null) {
                            call.onCallback(source, compressFile == null ? "" : compressFile.getAbsolutePath());
                        }
                    }
                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            call.onCallback(source, null);
                        }
                    }
                }).launch();
    }
}
