/*
 * Paints the image and then splits it horizontally at a progress line. The part above the line is
 * filled with a shadow color and the part below with a transparent color. When the text flag is
 * set, the percentage is written near the middle. The constructor reads colors, the text flag and
 * the initial progress from XML attributes, and setProgress updates the split and queues a redraw.
 * The three drawing steps share one anti-aliased fill Paint, recoloring it each time.
 */
package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.common.R;

/**
 * 类描述: 自定义的带有进度显示的控件，底部透明度进行显示
 */
public class ProcessImageView extends AppCompatImageView {
    /**
     * Used as a percentage of the height by the drawing methods and stored without range checks.
     */
    int progress = 0;
    private final Rect rect;
    private int shadowColor;
    private final Paint mPaint;
    private int transparentColor;
    private boolean drawText;
    private int textColor;

    public ProcessImageView(Context context) {
        this(context, null);
    }

    private void drawShadow(Canvas canvas) {
        mPaint.setColor(shadowColor);
        // Covers the top rows down to height minus the progress share; e.g. height 120, progress
        // 50 leaves rows 0–60 shaded.
        canvas.drawRect(0, 0, getWidth(), getHeight() - getHeight() * progress / 100, mPaint);
    }

    private void drawText(Canvas canvas) {
        mPaint.setColor(textColor);
        // Using the bounds of "100%" instead of the live text keeps the label from sliding as it
        // grows from one to three digits.
        mPaint.getTextBounds("100%", 0, 4, rect);
        // The y value is the text baseline, so the label sits just above the vertical center.
        canvas.drawText(progress + "%", getWidth() / 2 - rect.width() / 2, getHeight() / 2, mPaint);
    }

    private void drawTransparent(Canvas canvas) {
        mPaint.setColor(transparentColor);
        // Starts exactly where the shadow ends, so the two bands meet without gap or overlap.
        canvas.drawRect(0, getHeight() - getHeight() * progress / 100, getWidth(), getHeight(), mPaint);
    }

    private void readAttr(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ProcessImageView);
        shadowColor = array.getColor(R.styleable.ProcessImageView_ProcessImageView_shadowColor, Color.parseColor("#66000000"));
        transparentColor = array.getColor(R.styleable.ProcessImageView_ProcessImageView_transparentColor, Color.parseColor("#00000000"));
        textColor = array.getColor(R.styleable.ProcessImageView_ProcessImageView_textColor, Color.parseColor("#FFFFFF"));
        drawText = array.getBoolean(R.styleable.ProcessImageView_ProcessImageView_drawText, false);
        progress = array.getInteger(R.styleable.ProcessImageView_ProcessImageView_defaultProcess, 0);
        // Recycling returns the TypedArray for reuse; values must be read before this call.
        array.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawShadow(canvas);
        drawTransparent(canvas);
        if (drawText) {
            drawText(canvas);
        }
    }

    public void setProgress(int progress) {
        // The value is kept exactly as passed, so the band heights follow it directly.
        this.progress = progress;
        postInvalidate();
    }

    public ProcessImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttr(attrs);
        rect = new Rect();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }
}
