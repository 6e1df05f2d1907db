/*
 * Darkens everything outside a centred viewfinder frame, with the frame's aspect ratio set by
 * maskType, and outlines that frame. updateFrame recomputes the frame on every size change, every
 * type change and every getFrameRect call, so callers get a copy that matches the current layout.
 * With MASK_TYPE_NONE nothing is drawn, but getFrameRect still returns the card-shaped default
 * frame.
 */
package com.example.ocr_ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 拍证件时的遮罩：框外半透明，框的比例随证件类型(maskType)变化；maskType 为 0 时没有固定的框
 */
public class MaskView extends View {

    /**
     * Type codes. Any value without a ratio of its own, MASK_TYPE_NONE included, uses the card
     * ratio.
     */
    public static final int MASK_TYPE_NONE = 0;
    public static final int MASK_TYPE_ID_CARD_FRONT = 1;
    public static final int MASK_TYPE_ID_CARD_BACK = 2;
    public static final int MASK_TYPE_BANK_CARD = 11;
    public static final int MASK_TYPE_PASSPORT = 21;
    public static final int MASK_TYPE_VEHICLE_LICENSE = 22;
    public static final int MASK_TYPE_LICENSE_PLATE = 23;
    public static final int MASK_TYPE_HONGKONG = 24;

    private int maskType = MASK_TYPE_NONE;
    private final Rect frame = new Rect();
    /**
     * A reused path for the cut-out, rebuilt on every draw.
     */
    private final Path path = new Path();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskView(Context context) {
        super(context);
        init();
    }

    public MaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maskPaint.setColor(Color.argb(153, 0, 0, 0));
        maskPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setMaskType(int maskType) {
        // The frame depends on the type, so it is recomputed before the redraw.
        this.maskType = maskType;
        updateFrame();
        invalidate();
    }

    public int getMaskType() {
        return maskType;
    }

    /**
     * @return 本 View 坐标系里的取景框
     */
    public Rect getFrameRect() {
        // Recomputes before returning and hands back a copy, so callers cannot change the drawn
        // frame.
        updateFrame();
        return new Rect(frame);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFrame();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty frame also covers a view that has not been laid out yet, where updateFrame
        // leaves the frame empty.
        if (maskType == MASK_TYPE_NONE || frame.isEmpty()) {
            return;
        }
        path.reset();
        // Even-odd filling of the whole view plus the frame rectangle leaves the frame area
        // unfilled, which makes the hole.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRect(frame.left, frame.top, frame.right, frame.bottom, Path.Direction.CW);
        canvas.drawPath(path, maskPaint);
        canvas.drawRect(frame, borderPaint);
    }

    /**
     * 取景框高宽比：身份证、银行卡、港澳通行证 54x85.6mm，护照 88x125mm，行驶证 60x88mm，车牌 140x440mm
     */
    private float getFrameRatio() {
        switch (maskType) {
            // Ratios are height over width, so a wider document gives a smaller value.
            case MASK_TYPE_PASSPORT:
                return 88f / 125f;
            case MASK_TYPE_VEHICLE_LICENSE:
                return 60f / 88f;
            case MASK_TYPE_LICENSE_PLATE:
                return 140f / 440f;
            case MASK_TYPE_ID_CARD_FRONT:
            case MASK_TYPE_ID_CARD_BACK:
            case MASK_TYPE_BANK_CARD:
            case MASK_TYPE_HONGKONG:
            default:
                return 54f / 85.6f;
        }
    }

    /**
     * 框宽为 View 宽的 90%，高超过 View 高的 80% 时整体缩小，居中
     */
    private void updateFrame() {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            frame.setEmpty();
            return;
        }
        float ratio = getFrameRatio();
        // Example: a 1000x1000 view with the card ratio gives width 900 and height about 568,
        // under the 800 cap. A 1000x500 view hits the cap of 400, and the width becomes about 634.
        float frameWidth = width * 0.9f;
        float frameHeight = frameWidth * ratio;
        if (frameHeight > height * 0.8f) {
            frameHeight = height * 0.8f;
            frameWidth = frameHeight / ratio;
        }
        // Truncating to int can put the frame up to a pixel away from the exact centre.
        int left = (int) ((width - frameWidth) / 2);
        int top = (int) ((height - frameHeight) / 2);
        frame.set(left, top, left + (int) frameWidth, top + (int) frameHeight);
    }
}
