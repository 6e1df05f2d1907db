/*
 * Shows a full-width search box at the top of the screen, filled with initialText and with the
 * cursor after it. A text watcher shows the clear icon only while the trimmed text is non-empty,
 * and the clear area empties the field. The search key, or Enter, passes the trimmed text to the
 * listener, hides the keyboard and dismisses. The cancel button hides the keyboard and dismisses
 * without calling the listener. show opens the keyboard, and a touch down outside the focused
 * EditText hides it.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.common.Contacts;
import com.example.common.R;

/**
 * 带有搜索输入框的搜索框
 */
public class DialogSearch extends Dialog {
    private final Context context;

    private final String initialText;

    private EditText searchEdit;
    private ImageView closeView;
    /**
     * Called without a null check when a search is submitted, so setOnzkeditListener must be
     * called before the user can search.
     */
    private OnzkeditListener listener;

    public DialogSearch(Context context, String initialText) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.initialText = initialText;
        initView();
    }

    private void initView() {
        setContentView(com.example.insurance.R.layout.dialog_search);
        // A touch outside the window dismisses the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * Contacts.DIALOG_WIDTH_FULL); // 宽度
        window.setAttributes(lp);
        window.setGravity(Gravity.TOP);
        searchEdit = findViewById(com.example.insurance.R.id.et_searchPpxh);
        closeView  = findViewById(com.example.insurance.R.id.iv_close);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0){
                    closeView.setVisibility(View.VISIBLE);
                }else {
                    closeView.setVisibility(View.GONE);
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An IME action may arrive with a null KeyEvent, so the key code is read only when
                // event is non-null; a hardware Enter key matches through the second test.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                {
                    listener.onEditComplete(searchEdit.getText().toString().trim());
                    hideKeyboard();
                    dismiss();
                    // Returning true marks the action handled, so the editor runs no default
                    // action for it.
                    return true;
                }
                return false;
            }
        });
        findViewById(com.example.insurance.R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                dismiss();
            }
        });
        findViewById(com.example.insurance.R.id.ll_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires the watcher above, which hides the clear icon again.
                searchEdit.setText("");
            }
        });
        // Set after the watcher is added, so the clear icon matches the initial text: non-empty
        // text shows it, and empty or blank text hides it.
        searchEdit.setText(initialText);
        searchEdit.setSelection(searchEdit.getText().length()); // 将光标移至文字末尾
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // Only a press that starts outside the focused EditText hides the keyboard; the event
            // still goes on to the dialog's default handling.
            if (isTouchOutside(view, event)) {
                hideKeyboard();
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean isTouchOutside(View view, MotionEvent event) {
        // Compares the event coordinates with the field's position in the window; points on the
        // edge count as outside. For example, a field at (40, 100) sized 600 by 80 is inside for
        // 40 < x < 640 and 100 < y < 180. With no EditText focused it returns false.
        if (view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getX() > left
                    && event.getX() < right
                    && event.getY() > top
                    && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so it does not depend on which view has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    private void showKeyboard() {
        // Posting with delay 0 runs the toggle after the current message, once show has finished;
        // toggleSoftInput flips the keyboard state rather than forcing it open.
        getCurrentFocus().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }

    @Override
    public void show() {
        super.show();
        showKeyboard();
    }

    public void setOnzkeditListener(OnzkeditListener listener) {
        this.listener = listener;
    }

    public interface OnzkeditListener {
        void onEditComplete(String searchKey);
    }
}
