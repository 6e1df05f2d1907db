/*
 * Compresses a batch of image Uris with the Luban library and reports each result, keyed by the
 * source Uri string, to one OnNewCompressListener. The caller gets an instance from with(), sets
 * the options in any order and calls launch last. launch turns each Uri into a local path and
 * starts a separate Luban job for it. On success the file passes through the rename rule. A
 * failure for one image is reported, and the loop goes on to the next.
 */
package com.gartevio.shengdachexian1.compress;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnNewCompressListener;

/**
 * 鲁班压缩：把选中的图片（Uri）逐张交给 Luban 压缩，压缩后的文件按重命名规则改名，结果连同来源一起回调。
 */
public class LuBanCompress {

    /** 压缩结果的文件名规则：给出原路径，返回新文件名。 */
    public interface OnRenameListener {
        String rename(String filePath);
    }

    private final Context context;
    private final List<Uri> sources = new ArrayList<>();
    /**
     * Passed to Luban's ignoreBy, which leaves smaller files uncompressed; 100 unless ignoreBy is
     * called.
     */
    private int ignoreSizeKb = 100;
    private OnRenameListener renameListener;
    private OnNewCompressListener compressListener;

    private LuBanCompress(Context context) {
        this.context = context;
    }

    public static LuBanCompress with(Context context) {
        return new LuBanCompress(context);
    }

    public LuBanCompress load(List<Uri> uris) {
        // Appends rather than replaces, so two load calls queue both lists, duplicates included; a
        // null list throws.
        sources.addAll(uris);
        return this;
    }

    public LuBanCompress ignoreBy(int sizeKb) {
        ignoreSizeKb = sizeKb;
        return this;
    }

    public LuBanCompress setRenameListener(OnRenameListener listener) {
        renameListener = listener;
        return this;
    }

    public LuBanCompress setCompressListener(OnNewCompressListener listener) {
        compressListener = listener;
        return this;
    }

    public void launch() {
        for (Uri uri : sources) {
            String source = uri.toString();
            String path;
            try {
                path = localPath(uri);
            } catch (IOException e) {
                if (compressListener != null) {
                    compressListener.onError(source, e);
                }
                continue;
            }
            // Each image gets its own Luban job, so onStart fires once per image, and the captured
            // source string lets the listener match each callback to its image.
            Luban.with(context).load(path).ignoreBy(ignoreSizeKb).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    if (compressListener != null) {
                        compressListener.onStart();
                    }
                }

                @Override
                public void onSuccess(File file) {
                    if (compressListener != null) {
                        compressListener.onSuccess(source, renamed(path, file));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (compressListener != null) {
                        compressListener.onError(source, e);
                    }
                }
            }).launch();
        }
    }

    /** 压缩出的新文件按规则改名；未压缩（原文件）或没有规则时原样返回。 */
    private File renamed(String sourcePath, File file) {
        if (renameListener == null || file == null || file.getPath().equals(sourcePath)) {
            return file;
        }
        // The rule receives the source path, not the compressed file's path; for a content Uri
        // this is the cache copy, e.g. <cache>/<millis>_photo.jpg.
        String name = renameListener.rename(sourcePath);
        if (TextUtils.isEmpty(name)) {
            return file;
        }
        File target = new File(file.getParentFile(), name);
        // If renameTo returns false, the compressed file keeps its name and is still reported as a
        // success.
        return file.renameTo(target) ? target : file;
    }

    /** 文件 Uri 直接取路径；content Uri 先复制到缓存目录。 */
    private String localPath(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment() == null ? "image" : new File(uri.getLastPathSegment()).getName();
        // The millisecond prefix keeps copies of same-named images apart; two copies with one name
        // made in the same millisecond would share a file.
        File copy = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // openInputStream can return null; throwing here closes the output stream, and launch
            // reports the error through onError.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return copy.getPath();
    }
}
