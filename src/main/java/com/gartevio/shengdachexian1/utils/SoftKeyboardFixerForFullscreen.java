/*
 * Keeps an activity's content above the soft keyboard when the window is fullscreen.
 * assistActivity creates an instance that registers a global layout listener on the first child of
 * android.R.id.content. On each layout pass, the listener compares the visible window height with
 * the cached value and sets the child's layout height either to a reduced value or back to -1
 * (MATCH_PARENT).
 */
package com.gartevio.shengdachexian1.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 解决FLAG_FULLSCREEN 键盘弹起遮挡住输入框
 */
public class SoftKeyboardFixerForFullscreen {
    /**
     * Read once at construction from the system dimen "status_bar_height", and added to the
     * reduced height outside multi-window mode.
     */
    public int statusBarHeight = 0;
    public static void assistActivity(Activity activity) {
        new SoftKeyboardFixerForFullscreen(activity);
    }

    public final View contentView;
    public int previousVisibleHeight = 0;    //缓存上次可见区域高度 避免重复计算
    public final FrameLayout.LayoutParams contentLayoutParams;
    public final int topOffset;

    public SoftKeyboardFixerForFullscreen(Activity activity) {
        topOffset = 0;
        statusBarHeight = readStatusBarHeight(activity);
        final FrameLayout content = activity.findViewById(android.R.id.content);
        // Must run after the activity's content view is set: the first child of
        // android.R.id.content is required, and its params are cast to FrameLayout.LayoutParams.
        contentView = content.getChildAt(0);
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        content.getRootView().getHeight();
                        // Despite its name, this holds the content frame's full height, which is
                        // used as the baseline.
                        int heightDiff = content.getHeight();   //内容视图的高度
                        int visibleHeight = computeVisibleHeight();     //计算可见高度
                        // Changing the height triggers another layout pass; this early return
                        // stops that pass from resizing the view again.
                        if (visibleHeight == previousVisibleHeight) {
                            return;
                        }
                        previousVisibleHeight = visibleHeight;  //更新可见高度
                        // Example: content 2000 and visible 1200 give 800. Outside multi-window,
                        // 800 is more than 2000/4 = 500, so the height becomes 1200 plus the
                        // status bar. With visible 1900 the gap is 100, and the height goes back
                        // to -1.
                        int keyboardHeight = heightDiff - visibleHeight;
                        if (activity.isInMultiWindowMode()) {
                            // 分屏模式下 重新计算高度
                            if (keyboardHeight > 0) {
                                // In multi-window mode any positive gap counts as the keyboard,
                                // and no status bar height is added.
                                setContentHeight(heightDiff - keyboardHeight);
                            } else {
                                setContentHeight(-1);
                            }
                        } else {
                            //键盘高度大于内容高度的四分之一，视为键盘弹起
                            if (keyboardHeight > (heightDiff / 4)) {
                                setContentHeight(heightDiff - keyboardHeight + statusBarHeight);
                            } else {
                                // 键盘收起，恢复为MATCH_PARENT
                                setContentHeight(-1);
                            }
                        }
                    }
                });
    }

    //计算可见高度
    public final int computeVisibleHeight() {
        Rect r = new Rect();
        // Fills r with the part of the window not covered by system UI such as the keyboard.
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }


    // 重新调整跟布局的高度
    public final void setContentHeight(int height) {
        // Writes the height and requests a layout only when it changed, so repeated values cost
        // nothing.
        if (this.contentLayoutParams.height != height) {
            this.contentLayoutParams.height = height;
            this.contentView.requestLayout();
        }
    }

    /**
     * 读取系统 dimen 中的像素值
     */
    public static int getSystemDimen(Context res, String name) {
        // getIdentifier returns 0 when no dimen has this name, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        final int resourceId = res.getResources().getIdentifier(
                name, "dimen", "android");
        return res.getResources().getDimensionPixelSize(resourceId);
    }

    public static int readStatusBarHeight(Activity activity) {
        return getSystemDimen(activity, "status_bar_height");
    }
}
