package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.example.insurance.R;

/**
 * EditText with a clear button: while the field has focus, is enabled and holds text, a delete
 * icon shows at its end, and tapping the icon empties the field. Drawables set in the layout on
 * the other sides are kept.
 */
public class MyEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public MyEditText(@NonNull Context context) {
        super(context);
        init();
    }

    public MyEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A drawable given as drawableRight/End in the layout is used as the clear icon; otherwise
        // the app's delete icon.
        Drawable end = getCompoundDrawables()[2];
        setClearDrawable(end != null ? end : ContextCompat.getDrawable(getContext(), R.mipmap.edit_delete_icon));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    /**
     * Replaces the clear icon and shows or hides it for the current state at once.
     */
    protected void setClearDrawable(Drawable drawable) {
        clearDrawable = drawable;
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        updateClearIcon();
    }

    /**
     * The icon is shown only when a tap on it could do something: the field is enabled, focused
     * and not empty.
     */
    protected void updateClearIcon() {
        // Also reached from setEnabled while the super constructor runs, before the icon exists.
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isEnabled() && hasFocus() && length() > 0;
        Drawable wanted = show ? clearDrawable : null;
        if (drawables[2] != wanted) {
            setCompoundDrawables(drawables[0], drawables[1], wanted, drawables[3]);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable shown = getCompoundDrawables()[2];
        if (shown != null && shown == clearDrawable && event.getAction() == MotionEvent.ACTION_UP) {
            // The icon's touch area runs from its left edge to the view's right edge, full height.
            int iconLeft = getWidth() - getPaddingRight() - shown.getBounds().width();
            if (event.getX() >= iconLeft) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
