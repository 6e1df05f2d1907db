/*
 * Decodes an image file, downsampled so its long side is at most MAX_SIDE, and draws it centred
 * and scaled to fit through one shared matrix. fitBitmap rebuilds that matrix after each new
 * bitmap, each rotation and each size change. crop inverts the same matrix to map a view-space
 * frame back to bitmap pixels, so what is cut matches what is drawn. Before layout the matrix is
 * identity, so a frame is then read directly as bitmap pixels.
 */
package com.example.ocr_ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 显示待裁剪的图片(居中等比缩放到整个 View)，可旋转，按 View 坐标系里的框裁剪出原图上对应的区域
 */
public class CropView extends View {

    /**
     * 解码后图片长边的上限
     */
    private static final int MAX_SIDE = 2048;

    /**
     * The displayed bitmap, or null when nothing is set or decoding failed; rotate replaces it
     * with a new bitmap.
     */
    private Bitmap bitmap;
    /**
     * The bitmap-to-view transform shared by onDraw and crop. It must be rebuilt by fitBitmap
     * whenever the bitmap or the view size changes, or crop maps to the wrong pixels.
     */
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public CropView(Context context) {
        super(context);
    }

    public CropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置要显示的图片，传空则清空
     */
    public void setFilePath(String path) {
        // A null or empty path clears the image. BitmapFactory returns null for a file it cannot
        // decode, which also leaves no image.
        bitmap = TextUtils.isEmpty(path) ? null : decode(path);
        fitBitmap();
        invalidate();
    }

    /**
     * 顺时针旋转图片
     */
    public void rotate(int degrees) {
        if (bitmap == null) {
            return;
        }
        // A 90 or 270 degree rotation swaps width and height, and other angles enlarge the bounds,
        // so fitBitmap must run again to recentre and rescale.
        Matrix rotateMatrix = new Matrix();
        rotateMatrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotateMatrix, true);
        fitBitmap();
        invalidate();
    }

    /**
     * 裁剪
     *
     * @param frame 本 View 坐标系里的裁剪框
     * @return 图片上与裁剪框重合的部分(新的 Bitmap)
     */
    public Bitmap crop(Rect frame) {
        if (bitmap == null) {
            throw new IllegalStateException("no picture to crop");
        }
        Matrix inverse = new Matrix();
        // Inverting the fit matrix maps view coordinates to bitmap pixels. Example: a 1000x500
        // bitmap in a 500x500 view has scale 0.5 and offset (0,125), so the frame (0,125,250,375)
        // maps to (0,0,500,500).
        matrix.invert(inverse);
        RectF mapped = new RectF(frame);
        inverse.mapRect(mapped);
        Rect src = new Rect();
        mapped.round(src);
        // intersect clips the source to the bitmap bounds and returns false when the two do not
        // overlap; isEmpty rejects a frame that rounds to zero width or height.
        if (!src.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || src.isEmpty()) {
            throw new IllegalArgumentException("crop frame is outside the picture");
        }
        // The clipped region is copied 1:1 into a new ARGB_8888 bitmap, and the displayed bitmap
        // is not changed.
        Bitmap result = Bitmap.createBitmap(src.width(), src.height(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, src, new Rect(0, 0, src.width(), src.height()), paint);
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-fits on each layout size change so that onDraw and crop agree with the new size.
        fitBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    /**
     * 图片居中，等比缩放到刚好放进 View
     */
    private void fitBitmap() {
        // Resetting first leaves the matrix as identity when there is no bitmap or no size.
        matrix.reset();
        int width = getWidth();
        int height = getHeight();
        if (bitmap == null || width == 0 || height == 0) {
            return;
        }
        // One scale for both axes, taken from the tighter one, keeps the aspect ratio. Example:
        // 2000x1000 in a 1000x1000 view gives scale 0.5, drawn 1000x500 and shifted 250 down.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions, without pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size until the long side fits. Example: 5000 px goes 1→2→4, because
        // 5000/2=2500 is still over 2048 and 5000/4=1250 is not.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        // A fresh Options object drops inJustDecodeBounds, so this second pass decodes pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
