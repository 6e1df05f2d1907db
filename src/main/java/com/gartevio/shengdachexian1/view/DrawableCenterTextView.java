package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose left (or right) drawable stays next to the text, with the pair centred as one
 * block, instead of the drawable sitting at the view's edge. Used for search boxes and buttons
 * with an icon.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(@NonNull Context context) {
        super(context);
    }

    public DrawableCenterTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        Drawable drawable = left != null ? left : right;
        if (drawable != null) {
            CharSequence text = TextUtils.isEmpty(getText()) ? getHint() : getText();
            float textWidth = text == null ? 0 : getPaint().measureText(text.toString());
            int drawableWidth = drawable.getBounds().width();
            float bodyWidth = textWidth + drawableWidth + getCompoundDrawablePadding();
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            if (free > 0) {
                // The content is drawn from the start edge; shifting by half the free space centres
                // it. A right drawable is drawn from the end edge, so it shifts the other way.
                canvas.save();
                canvas.translate(left != null ? free / 2 : -free / 2, 0);
                super.onDraw(canvas);
                canvas.restore();
                return;
            }
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The text is laid out from the start edge, next to the drawable; onDraw then moves the
        // whole block to the centre.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables[0] != null) {
            setGravityKeepVertical(android.view.Gravity.START);
        } else if (drawables[2] != null) {
            setGravityKeepVertical(android.view.Gravity.END);
        }
    }

    private void setGravityKeepVertical(int horizontal) {
        int vertical = getGravity() & android.view.Gravity.VERTICAL_GRAVITY_MASK;
        int wanted = horizontal | (vertical == 0 ? android.view.Gravity.CENTER_VERTICAL : vertical);
        if (getGravity() != wanted) {
            setGravity(wanted);
        }
    }
}
