/*
 * Detects the soft keyboard by watching global layout passes of the activity's content view. On
 * each pass it records the root view height and compares the bottom of the window's visible frame
 * with the last value seen. When that bottom changes, it tells the listener whether the keyboard
 * is shown, shrinks or grows the content view's height to the visible bottom, and requests a new
 * layout. A listener registered through setOnKeyBordChangeListener receives the callbacks; with
 * none set, only the resize happens.
 */
package com.gartevio.shengdachexian1.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 用于解决键盘遮挡输入框的问题
 */
public class AndroidWorkaround {
    public final View contentView;
    public final ViewGroup.LayoutParams contentLayoutParams;
    public int rootViewHeight;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible bottom always triggers a
     * callback and a resize.
     */
    public int previousVisibleHeight;
    public keyBordChangeListener changeListener;

    public AndroidWorkaround(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        ViewTreeObserver observer = contentView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootViewHeight = contentView.getRootView().getHeight();
                checkKeyboardState();
            }
        });
        contentLayoutParams = contentView.getLayoutParams();
    }

    public final int getVisibleDisplayBottom() {
        // 可唤出键盘后，重新计算根布局的高度
        Rect visibleDisplayFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleDisplayFrame);
        return visibleDisplayFrame.bottom;
    }

    public final void checkKeyboardState() {
        int visibleDisplayHeight = getVisibleDisplayBottom();
        if (visibleDisplayHeight != previousVisibleHeight) {
            // The keyboard counts as shown when more than a quarter of the root height is hidden:
            // with a root height of 2000 and a visible bottom of 1200, 800 exceeds 500 and gives
            // true, while a bottom of 1900 gives false.
            if (rootViewHeight - visibleDisplayHeight > rootViewHeight / 4) {//根布局变小了  键盘出现了
                if (changeListener != null) {
                    changeListener.change(true);
                }
            } else {//根布局变小了  变回去了  键盘在下来了
                if (changeListener != null) {
                    changeListener.change(false);
                }
            }
            contentLayoutParams.height = visibleDisplayHeight;
            contentView.requestLayout();//设置后刷新根布局
            // Storing the bottom means the layout pass caused by requestLayout sees the same value
            // and does not fire the listener again.
            previousVisibleHeight = visibleDisplayHeight;
        }
    }

    public void setOnKeyBordChangeListener(keyBordChangeListener l) {
        changeListener = l;
    }

    public interface keyBordChangeListener {
        /***
         *  键盘状态的监听
         * @param isShow 键盘是显示还是隐藏
         */
        void change(boolean isShow);
    }

}
