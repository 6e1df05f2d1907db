package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.example.common.R;

import java.util.Locale;

/**
 * Horizontal download bar: a rounded track, the filled part up to currentValue / maxValue, and
 * the percentage written at the end of the filled part.
 */
public class DownLoadProgressbar extends View {

    private static final int TRACK_COLOR = 0xFFE8E8E8;
    private static final int PROGRESS_COLOR = 0xFF2E81F4;
    private static final int TEXT_COLOR = 0xFF2E81F4;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private float maxValue = 100f;
    private float currentValue;
    /**
     * Height of the bar itself; the view is as tall as the bar or the text, whichever is taller.
     */
    private final float barHeight;

    public DownLoadProgressbar(Context context) {
        this(context, null);
    }

    public DownLoadProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownLoadProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        float textSize = defaultTextSize;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.downloadProgressBar);
            textSize = array.getDimension(R.styleable.downloadProgressBar_dptextsize, defaultTextSize);
            array.recycle();
        }
        barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        trackPaint.setColor(TRACK_COLOR);
        progressPaint.setColor(PROGRESS_COLOR);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(textSize);
    }

    /**
     * A value of 0 or less is ignored, so the bar never divides by zero.
     */
    public void setMaxValue(float maxValue) {
        if (maxValue > 0) {
            this.maxValue = maxValue;
            invalidate();
        }
    }

    /**
     * Clamped to 0..maxValue, so 120 of 100 draws a full bar reading 100%.
     */
    public void setCurrentValue(float currentValue) {
        this.currentValue = Math.max(0, Math.min(currentValue, maxValue));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int wanted = (int) Math.ceil(Math.max(barHeight, fm.descent - fm.ascent)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float ratio = currentValue / maxValue;
        String text = String.format(Locale.getDefault(), "%d%%", Math.round(ratio * 100));
        float textWidth = textPaint.measureText(text);
        float gap = barHeight;
        float left = getPaddingLeft();
        // The bar leaves room on the right for the percentage, so the text never leaves the view.
        float barWidth = getWidth() - getPaddingRight() - left - textWidth - gap;
        if (barWidth <= 0) {
            return;
        }
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float top = centerY - barHeight / 2;
        float radius = barHeight / 2;
        rect.set(left, top, left + barWidth, top + barHeight);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float progressRight = left + barWidth * ratio;
        if (progressRight > left) {
            rect.set(left, top, progressRight, top + barHeight);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = centerY - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, progressRight + gap / 2, baseline, textPaint);
    }
}
