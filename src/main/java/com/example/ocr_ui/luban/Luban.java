/*
 * Compresses one image file off the main thread. A Builder collects the path, size threshold,
 * output folder and listener, and launch() queues the work on a single shared background thread.
 * compress() returns small files unchanged; otherwise it picks a power-of-two sample size from the
 * decoded bounds, rotates by the EXIF orientation and writes a new JPEG. The result or error is
 * posted back through a Handler on the main looper.
 */
package com.example.ocr_ui.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片压缩：按尺寸采样，按 EXIF 方向摆正，再以 JPEG 质量 60 写到目标目录。
 * 用法：Luban.with(context).load(path).ignoreBy(kb).setTargetDir(dir).setCompressListener(l).launch()
 */
public class Luban {

    /**
     * 采样后图片长边不低于这个值
     */
    private static final int TARGET_LONG_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;
    /**
     * One thread shared by every instance, so compressions run one at a time in the order they
     * were launched.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final String path;
    private final int ignoreSize;
    private final String targetDir;
    private final OnCompressListener compressListener;
    /**
     * Bound to the main looper, so success and error callbacks reach the main thread whichever
     * thread called launch.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        this.context = builder.context;
        this.path = builder.path;
        this.ignoreSize = builder.ignoreSize;
        this.targetDir = builder.targetDir;
        this.compressListener = builder.compressListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * 在后台线程压缩，回调回到主线程
     */
    private void launch() {
        // onStart runs at once on the calling thread, before the work is queued.
        if (compressListener != null) {
            compressListener.onStart();
        }
        EXECUTOR.execute(() -> {
            try {
                File result = compress();
                mainHandler.post(() -> {
                    if (compressListener != null) {
                        compressListener.onSuccess(result);
                    }
                });
            } catch (Throwable e) {
                // Catching Throwable also sends an OutOfMemoryError from decoding to onError, so
                // the listener still gets a callback.
                mainHandler.post(() -> {
                    if (compressListener != null) {
                        compressListener.onError(e);
                    }
                });
            }
        });
    }

    private File compress() throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new IOException("image path is empty");
        }
        File source = new File(path);
        if (!source.exists()) {
            throw new IOException("image file does not exist: " + path);
        }
        // ignoreBy 以 KB 计，不超过它的图片原样返回
        if (source.length() <= ignoreSize * 1024L) {
            // The input file itself is returned, not a copy. With the default of 100 the limit is
            // 102400 bytes inclusive.
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads the width and height and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Doubles the sample while the halved side would still reach 1280. A 4000-pixel long side
        // gives 2, because 4000/4 = 1000 is too small, and decodes to about 2000; any side under
        // 2560 stays at 1.
        while (longSide / (sampleSize * 2) >= TARGET_LONG_SIDE) {
            sampleSize *= 2;
        }
        // A fresh Options object turns inJustDecodeBounds off for the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("image can not be decoded: " + path);
        }
        int degree = readDegree(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same object, and recycling it then would destroy the
            // result.
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        File dir = getTargetDir();
        // The name is the current millis plus a random 0 to 999, so repeated calls write separate
        // files.
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, fos);
            fos.flush();
        } finally {
            // Recycled whether or not the write succeeds; a stream exception still reaches onError
            // through launch.
            bitmap.recycle();
        }
        return out;
    }

    private File getTargetDir() {
        // Without a target dir, output goes to luban_disk_cache under the app's cache dir.
        File dir = TextUtils.isEmpty(targetDir)
                ? new File(context.getCacheDir(), "luban_disk_cache")
                : new File(targetDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * @return 图片 EXIF 中记录的旋转角度，读不到时为 0
     */
    private static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // Only the three pure rotations are mapped; flips, transposes, a missing tag or a read
            // failure all give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static class Builder {
        private final Context context;
        private String path;
        /**
         * Default threshold is 100 KB.
         */
        private int ignoreSize = 100;
        private String targetDir;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        /**
         * @param size 不压缩的阈值，单位 KB
         */
        public Builder ignoreBy(int size) {
            this.ignoreSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.compressListener = listener;
            return this;
        }

        /**
         * Each call builds a new Luban from the builder's current values, so the builder can be
         * changed and launched again.
         */
        public void launch() {
            new Luban(this).launch();
        }
    }
}
