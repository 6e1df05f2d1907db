/*
 * Dialog that registers a one-shot observer on the given owner's lifecycle and, on ON_DESTROY,
 * dismisses itself if it is still showing. Subclasses choose a theme through the protected
 * constructor, while the public one applies R.style.MyDialogStyle. hideSoft closes the keyboard
 * using this dialog's own window token.
 */
package com.example.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.example.common.R;

/**
 * 跟随页面生命周期的对话框：传入的 LifecycleOwner（Activity、Fragment）销毁时自动关闭，
 * 避免窗口泄漏；owner 为 null 时与普通对话框相同。默认无标题、透明背景
 */
public class LifecycleDialog extends AppCompatDialog {

    public LifecycleDialog(@NonNull Context context, @Nullable LifecycleOwner lifecycleOwner) {
        this(context, R.style.MyDialogStyle, lifecycleOwner);
    }

    protected LifecycleDialog(@NonNull Context context, int themeResId, @Nullable LifecycleOwner lifecycleOwner) {
        super(context, themeResId);
        if (lifecycleOwner != null) {
            // An anonymous class is used so the observer can remove itself with this; inside a
            // lambda, this would be the dialog.
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Removing the observer first drops the owner's reference to it before the
                        // dialog is dismissed.
                        source.getLifecycle().removeObserver(this);
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * 收起软键盘（对话框中的输入框弹出的键盘）
     */
    public void hideSoft() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the dialog window's token because the keyboard belongs to this dialog's window, not
        // the activity's.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
