/*
 * Draws a free-form crop frame: four shaded rectangles cover the area outside frameRect, with a
 * thin border and L-shaped corner marks. A touch that goes down within touchArea of a corner
 * resizes from that corner. A touch inside the frame moves it, and any other touch is not
 * consumed. frameRect is kept in view coordinates and reset to a centred 4:3 frame on every size
 * change, and getFrameRect rounds it to whole pixels for callers.
 */
package com.example.ocr_ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 自由裁剪框：框外半透明，拖四个角改变大小，拖框内移动位置
 */
public class FrameOverlayView extends View {

    /**
     * Touch modes are chosen on ACTION_DOWN and kept for the whole gesture, so a drag that starts
     * at a corner keeps resizing even after the finger leaves that corner.
     */
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    private final RectF frameRect = new RectF();
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchArea;//角的触摸范围
    private float minSize;//框的最小边长
    private float margin;//初始框与 View 边缘的距离
    /**
     * The length of each arm of a corner mark.
     */
    private float cornerLength;
    private int touchMode = NONE;
    /**
     * The pointer position at the previous event; each ACTION_MOVE applies the delta from it and
     * then updates it.
     */
    private float lastX;
    private float lastY;

    public FrameOverlayView(Context context) {
        super(context);
        init();
    }

    public FrameOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FrameOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // All sizes are in dp converted to pixels; at density 3 the corner touch area is 72 px and
        // the minimum side is 180 px.
        float density = getResources().getDisplayMetrics().density;
        touchArea = 24 * density;
        minSize = 60 * density;
        margin = 20 * density;
        cornerLength = 20 * density;
        // Alpha 153 gives black at about 60% opacity.
        shadePaint.setColor(Color.argb(153, 0, 0, 0));
        shadePaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1 * density);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(4 * density);
    }

    /**
     * @return 本 View 坐标系里的裁剪框
     */
    public Rect getFrameRect() {
        Rect rect = new Rect();
        frameRect.round(rect);
        return rect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 初始框：左右留边，高为宽的 3/4，居中
        float width = Math.max(w - 2 * margin, 0);
        // The height is 3/4 of the width, capped by the available height. Example: a 1080x1920
        // view with a 60 px margin gives width 960, height 720 and top 600.
        float height = Math.min(width * 0.75f, Math.max(h - 2 * margin, 0));
        float top = (h - height) / 2f;
        frameRect.set(margin, top, margin + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The shade is four rectangles around the frame: top and bottom span the full width, and
        // the sides fill only the band between them, so no area is shaded twice.
        canvas.drawRect(0, 0, width, frameRect.top, shadePaint);
        canvas.drawRect(0, frameRect.bottom, width, height, shadePaint);
        canvas.drawRect(0, frameRect.top, frameRect.left, frameRect.bottom, shadePaint);
        canvas.drawRect(frameRect.right, frameRect.top, width, frameRect.bottom, shadePaint);
        canvas.drawRect(frameRect, borderPaint);
        // dx and dy point each corner's two arms inward along the frame edges.
        drawCorner(canvas, frameRect.left, frameRect.top, 1, 1);
        drawCorner(canvas, frameRect.right, frameRect.top, -1, 1);
        drawCorner(canvas, frameRect.left, frameRect.bottom, 1, -1);
        drawCorner(canvas, frameRect.right, frameRect.bottom, -1, -1);
    }

    private void drawCorner(Canvas canvas, float x, float y, int dx, int dy) {
        canvas.drawLine(x, y, x + dx * cornerLength, y, cornerPaint);
        canvas.drawLine(x, y, x, y + dy * cornerLength, cornerPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The mode is chosen on ACTION_DOWN. Returning false for NONE declines the
                // gesture, so its later events are not delivered here.
                touchMode = findTouchMode(x, y);
                lastX = x;
                lastY = y;
                return touchMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == NONE) {
                    return false;
                }
                // Deltas are taken from the previous event, not from the down point.
                float dx = x - lastX;
                float dy = y - lastY;
                lastX = x;
                lastY = y;
                if (touchMode == MOVE) {
                    moveFrame(dx, dy);
                } else {
                    resizeFrame(dx, dy);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel ends the gesture, and the frame keeps its last position.
                touchMode = NONE;
                return true;
            default:
                // Other actions, such as a second pointer going down, are consumed only while a
                // gesture is active.
                return touchMode != NONE;
        }
    }

    private int findTouchMode(float x, float y) {
        // Corners are tested before the interior, so a touch near a corner resizes instead of
        // moving, even though the corner's hit area also lies partly inside the frame.
        if (near(x, y, frameRect.left, frameRect.top)) {
            return LEFT_TOP;
        }
        if (near(x, y, frameRect.right, frameRect.top)) {
            return RIGHT_TOP;
        }
        if (near(x, y, frameRect.left, frameRect.bottom)) {
            return LEFT_BOTTOM;
        }
        if (near(x, y, frameRect.right, frameRect.bottom)) {
            return RIGHT_BOTTOM;
        }
        if (frameRect.contains(x, y)) {
            return MOVE;
        }
        return NONE;
    }

    private boolean near(float x, float y, float cornerX, float cornerY) {
        // The hit area is a square with sides of 2*touchArea, centred on the corner point.
        return Math.abs(x - cornerX) <= touchArea && Math.abs(y - cornerY) <= touchArea;
    }

    /**
     * 整体移动，不出 View
     */
    private void moveFrame(float dx, float dy) {
        // Clamps the delta so the frame stops at the view edges without changing size. Example:
        // with left at 10, a dx of -30 becomes -10.
        dx = Math.max(-frameRect.left, Math.min(dx, getWidth() - frameRect.right));
        dy = Math.max(-frameRect.top, Math.min(dy, getHeight() - frameRect.bottom));
        frameRect.offset(dx, dy);
    }

    /**
     * 拖动一个角，框不小于 minSize，不出 View
     */
    private void resizeFrame(float dx, float dy) {
        if (touchMode == LEFT_TOP || touchMode == LEFT_BOTTOM) {
            // Each moved edge is clamped twice: it stays at least minSize from the opposite edge
            // and stays inside the view. Example with minSize 180: right at 500 and left+dx at 400
            // gives left 320.
            frameRect.left = Math.max(0, Math.min(frameRect.left + dx, frameRect.right - minSize));
        } else {
            frameRect.right = Math.min(getWidth(), Math.max(frameRect.right + dx, frameRect.left + minSize));
        }
        // Horizontal and vertical edges are chosen independently, so one corner drag changes
        // exactly one side edge and one top or bottom edge.
        if (touchMode == LEFT_TOP || touchMode == RIGHT_TOP) {
            frameRect.top = Math.max(0, Math.min(frameRect.top + dy, frameRect.bottom - minSize));
        } else {
            frameRect.bottom = Math.min(getHeight(), Math.max(frameRect.bottom + dy, frameRect.top + minSize));
        }
    }
}
