package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.example.common.R;

/**
 * TextView that justifies its lines: every line that wraps is stretched to the full width by
 * spreading the spare space between its characters, which also works for Chinese text without
 * spaces. The last line of each paragraph stays left-aligned. The align attribute (default true)
 * turns this off when false.
 */
public class AlignTextView extends AppCompatTextView {

    private boolean align = true;

    public AlignTextView(@NonNull Context context) {
        super(context);
    }

    public AlignTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AlignTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
            align = array.getBoolean(R.styleable.AlignTextView_align, true);
            array.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (!align || layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = layout.getText();
        float available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.subSequence(start, end).toString();
            float baseline = layout.getLineBaseline(i);
            boolean paragraphEnd = line.endsWith("\n") || i == layout.getLineCount() - 1;
            String visible = line.endsWith("\n") ? line.substring(0, line.length() - 1) : line;
            int count = visible.codePointCount(0, visible.length());
            if (paragraphEnd || count < 2) {
                canvas.drawText(visible, 0, baseline, paint);
                continue;
            }
            // The spare width is shared by the gaps between characters: n characters have n - 1
            // gaps. Characters are taken by code point, so a surrogate pair stays whole.
            float lineWidth = paint.measureText(visible);
            float gap = (available - lineWidth) / (count - 1);
            float x = 0;
            for (int c = 0; c < visible.length(); ) {
                int next = c + Character.charCount(visible.codePointAt(c));
                String ch = visible.substring(c, next);
                canvas.drawText(ch, x, baseline, paint);
                x += paint.measureText(ch) + gap;
                c = next;
            }
        }
        canvas.restore();
    }
}
