/*
 * Draws a progress overlay on top of the filtered image. After the image is painted, the area
 * above the progress line gets the shadow color and the area below it gets the transparent color.
 * When enabled, a percentage label is drawn near the center. Colors, the label switch and the
 * starting progress are read from XML attributes in the constructor. setProgress moves the split
 * and schedules a redraw, and all drawing steps reuse one Paint whose color is set before each
 * use.
 */
package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.example.common.R;

/**
 * 类描述: 带有进度显示的图片控件，上方阴影、下方透明度进行显示
 */
public class ProcessFilterImageView extends ImageFilterView {
    /**
     * Treated as a percentage of the view height by every drawing step; nothing limits it to
     * 0–100.
     */
    int progress = 0;
    private final Rect rect;
    private int shadowColor;
    private final Paint mPaint;
    private int transparentColor;
    private boolean drawText;
    private int textColor;
    public ProcessFilterImageView(Context context) {
        this(context, null);
    }
    private void drawShadow(Canvas canvas) {
        mPaint.setColor(shadowColor);
        // The shaded band stops where the bottom band begins: with height 200 and progress 30 that
        // is 200 - 200*30/100 = 140. Multiplying before dividing keeps small heights from rounding
        // the share down to 0.
        canvas.drawRect(0, 0, getWidth(), getHeight() - getHeight() * progress / 100, mPaint);
    }
    private void drawText(Canvas canvas) {
        mPaint.setColor(textColor);
        // Measuring the widest label, "100%", keeps the x position fixed as the number of digits
        // changes.
        mPaint.getTextBounds("100%", 0, 4, rect);
        canvas.drawText(progress + "%", getWidth() / 2 - rect.width() / 2, getHeight() / 2, mPaint);
    }
    private void drawTransparent(Canvas canvas) {
        mPaint.setColor(transparentColor);
        canvas.drawRect(0, getHeight() - getHeight() * progress / 100, getWidth(), getHeight(), mPaint);
    }
    private void readAttr(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ProcessImageView);
        shadowColor = array.getColor(R.styleable.ProcessImageView_ProcessImageView_shadowColor, Color.parseColor("#66000000"));
        transparentColor = array.getColor(R.styleable.ProcessImageView_ProcessImageView_transparentColor, Color.parseColor("#00000000"));
        textColor = array.getColor(R.styleable.ProcessImageView_ProcessImageView_textColor, Color.parseColor("#FFFFFF"));
        drawText = array.getBoolean(R.styleable.ProcessImageView_ProcessImageView_drawText, false);
        progress = array.getInteger(R.styleable.ProcessImageView_ProcessImageView_defaultProcess, 0);
        array.recycle();
    }
    @Override
    public void onDraw(Canvas canvas) {
        // The image is painted first so both bands and the label cover it.
        super.onDraw(canvas);
        drawShadow(canvas);
        drawTransparent(canvas);
        if (drawText) {
            drawText(canvas);
        }
    }
    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate lets callers on any thread request the redraw.
        postInvalidate();
    }
    public ProcessFilterImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ProcessFilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // readAttr only sets the color, flag and progress fields, so it can run before rect and
        // mPaint exist.
        readAttr(attrs);
        rect = new Rect();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }
}
