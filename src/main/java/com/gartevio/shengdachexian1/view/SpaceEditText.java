package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Name field (MyEditText with its clear button) that keeps the spaces in what is typed tidy, so
 * names written with spaces, such as "ZHANG SAN" or foreign names, reach the server in one form:
 * a full-width space (U+3000) becomes an ordinary space, a space at the start is dropped, and a
 * run of spaces is cut to one. For example "  LI　　XIAO  MING" becomes "LI XIAO MING" as it is
 * typed (a space at the end stays, since the next word may follow).
 */
public class SpaceEditText extends MyEditText {

    public SpaceEditText(@NonNull Context context) {
        super(context);
        init();
    }

    public SpaceEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpaceEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                formatSpaces(s);
            }
        });
    }

    /**
     * Edits the text in place, one character at a time, so the cursor and every other watcher
     * follow each change as an ordinary edit. Each replace or delete fires this watcher again;
     * the nested call finds nothing left to change.
     */
    private static void formatSpaces(Editable s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '\u3000') {
                s.replace(i, i + 1, " ");
                return;
            }
        }
        if (s.length() > 0 && s.charAt(0) == ' ') {
            s.delete(0, 1);
            return;
        }
        for (int i = 1; i < s.length(); i++) {
            if (s.charAt(i) == ' ' && s.charAt(i - 1) == ' ') {
                s.delete(i, i + 1);
                return;
            }
        }
    }
}
