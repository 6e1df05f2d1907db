package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that dims while pressed, so a tappable label gets visible feedback.
 */
public class ClickTextView extends AppCompatTextView {
    /**
     * Alpha while the finger is down; the view returns to fully opaque on release or cancel.
     */
    private static final float PRESSED_ALPHA = 0.6f;

    public ClickTextView(@NonNull Context context) {
        super(context);
    }

    public ClickTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? PRESSED_ALPHA : 1f);
    }
}
