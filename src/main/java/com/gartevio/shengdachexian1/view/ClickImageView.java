package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that dims while pressed, so a tap on an icon gets visible feedback.
 */
public class ClickImageView extends AppCompatImageView {
    /**
     * Alpha while the finger is down; the view returns to fully opaque on release or cancel.
     */
    private static final float PRESSED_ALPHA = 0.6f;

    public ClickImageView(@NonNull Context context) {
        super(context);
    }

    public ClickImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? PRESSED_ALPHA : 1f);
    }
}
