/*
 * Draws text in a two-colour gradient as a ReplacementSpan. Layout first asks getSize for the
 * span's width and line metrics, then calls draw at the chosen position. Each draw builds a new
 * shader from that position, puts it on the shared Paint for one drawText, and puts the earlier
 * shader back.
 */
package com.gartevio.shengdachexian1.view;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws the spanned text with a colour gradient from startColor to endColor, running left to
 * right across the text when isLeftToRight is true, otherwise top to bottom over the line.
 */
public class LinearGradientFontSpan extends ReplacementSpan {

    private final int startColor;
    private final int endColor;
    private final boolean isLeftToRight;

    public LinearGradientFontSpan(int startColor, int endColor, boolean isLeftToRight) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.isLeftToRight = isLeftToRight;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Fills the line metrics from the paint, so the line is as tall as for plain text.
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float width = paint.measureText(text, start, end);
        LinearGradient gradient;
        if (isLeftToRight) {
            // Horizontal gradient over exactly this span's run of text; CLAMP keeps the end
            // colours past either edge.
            gradient = new LinearGradient(x, 0, x + width, 0, startColor, endColor, Shader.TileMode.CLAMP);
        } else {
            // Vertical gradient over the whole line, from top to bottom.
            gradient = new LinearGradient(0, top, 0, bottom, startColor, endColor, Shader.TileMode.CLAMP);
        }
        // The previous shader is restored afterwards, so later text drawn with the same Paint is
        // not tinted.
        Shader old = paint.getShader();
        paint.setShader(gradient);
        canvas.drawText(text, start, end, x, y, paint);
        paint.setShader(old);
    }
}
