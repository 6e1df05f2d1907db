package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.example.insurance.R;

/**
 * Search box: a search icon at the start, the clear button of MyEditText at the end, and the
 * keyboard's action key set to "search". Pressing it hides the keyboard and reports
 * onSearchClick; focus changes and every edit are reported to the same listener.
 */
public class SearchEditText extends MyEditText {

    private OnSearchClickListener onSearchClickListener;

    public SearchEditText(@NonNull Context context) {
        super(context);
        init();
    }

    public SearchEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setClearDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.search_close));
        Drawable[] drawables = getCompoundDrawables();
        if (drawables[0] == null) {
            Drawable search = ContextCompat.getDrawable(getContext(), R.mipmap.icon_search1);
            if (search != null) {
                search.setBounds(0, 0, search.getIntrinsicWidth(), search.getIntrinsicHeight());
                setCompoundDrawables(search, drawables[1], drawables[2], drawables[3]);
            }
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onSearchClickListener != null) {
                    onSearchClickListener.afterTextChange(s);
                }
            }
        });
    }

    /**
     * Only one listener is kept; setting another replaces it.
     */
    public void setOnSearchClickListener(OnSearchClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
    }

    /**
     * Sets the clear button's icon from a drawable resource.
     */
    public void setResDel(@DrawableRes int resId) {
        setClearDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * Brings the clear button up to date on the next frame, for callers that change the text or
     * the focus in code and want the box redrawn once those changes have settled.
     */
    public void postView() {
        post(() -> {
            updateClearIcon();
            invalidate();
        });
    }

    @Override
    public void onEditorAction(int actionCode) {
        // A listener set with setOnEditorActionListener still runs in super, after this.
        if (actionCode == EditorInfo.IME_ACTION_SEARCH && onSearchClickListener != null) {
            hideKeyboard();
            onSearchClickListener.onSearchClick(this);
        }
        super.onEditorAction(actionCode);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (onSearchClickListener != null) {
            onSearchClickListener.onFocusChange(focused);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public interface OnSearchClickListener {
        /**
         * The keyboard's search key was pressed.
         */
        void onSearchClick(View view);

        void onFocusChange(boolean hasFocus);

        /**
         * Called after every change of the text, typed or set in code.
         */
        void afterTextChange(Editable editable);
    }
}
