/*
 * Switches an activity's status bar between three looks by combining window flags, system UI
 * visibility bits and an optional tagged background view on the DecorView. setTransparentForWindow
 * lets content draw under the bar. setSutausImageView builds on that, fills the bar area with a
 * drawable view and pushes the content root down. setColorNoTranslucent undoes both: it clears the
 * fullscreen layout bit, hides that view and zeroes the content's top padding. darkMode only
 * toggles the light-status-bar bit and can follow any of them; heights come from
 * getStatusBarHeight.
 */
package com.example.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

/**
 * 状态栏：透明（内容延伸到状态栏下）、纯色、图片背景、图标深浅色及高度
 */
public class StatusBarUtil {

    /**
     * 加在 DecorView 上、画在状态栏下面的背景视图的标记
     */
    private static final String STATUS_BAR_VIEW_TAG = "StatusBarUtil_statusBarView";

    /**
     * 状态栏透明，界面内容延伸到状态栏下面
     */
    public static void setTransparentForWindow(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect with the translucent flag cleared and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // OR-ing onto the current bits keeps flags set elsewhere, such as darkMode's
        // light-status-bar bit; LAYOUT_FULLSCREEN lets content start at the top edge and
        // LAYOUT_STABLE keeps the insets steady.
        int flags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 状态栏透明并以图片（drawable）作背景，界面内容从状态栏下方开始
     */
    public static void setSutausImageView(Activity activity, @DrawableRes int drawableRes) {
        setTransparentForWindow(activity);
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = decorView.findViewWithTag(STATUS_BAR_VIEW_TAG);
        if (statusBarView == null) {
            statusBarView = new View(activity);
            statusBarView.setTag(STATUS_BAR_VIEW_TAG);
            // The DecorView is a FrameLayout, so TOP gravity pins the view over the bar area; its
            // height is fixed when it is first added.
            decorView.addView(statusBarView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight, Gravity.TOP));
        }
        statusBarView.setBackgroundResource(drawableRes);
        statusBarView.setVisibility(View.VISIBLE);
        // 内容区让出状态栏的高度
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            // Replaces rather than adds to the top padding, so calling this twice does not double
            // the offset.
            content.setPadding(content.getPaddingLeft(), statusBarHeight,
                    content.getPaddingRight(), content.getPaddingBottom());
        }
    }

    /**
     * 状态栏设为纯色（不透明，忽略颜色的透明度），界面内容不延伸到状态栏下
     */
    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // OR-ing 0xff000000 forces full alpha; e.g. 0x80FF0000 becomes 0xFFFF0000.
        window.setStatusBarColor(0xff000000 | color);
        View decorView = window.getDecorView();
        // Clearing LAYOUT_FULLSCREEN puts content back below the bar; other bits, including
        // LAYOUT_STABLE, are left as they were.
        int flags = decorView.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(flags);
        View statusBarView = decorView.findViewWithTag(STATUS_BAR_VIEW_TAG);
        if (statusBarView != null) {
            statusBarView.setVisibility(View.GONE);
        }
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            // Resets the padding set by setSutausImageView, which also drops any top padding the
            // content had before.
            content.setPadding(content.getPaddingLeft(), 0,
                    content.getPaddingRight(), content.getPaddingBottom());
        }
    }

    /**
     * 状态栏图标、文字的颜色：dark 为 true 时深色（用于浅色背景），否则浅色
     */
    public static void darkMode(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 给延伸到状态栏下的视图加上状态栏高度的顶部内边距
     */
    public static void setPadding(Context context, View view) {
        // Adds to the existing top padding, so calling it twice on one view pads twice the bar
        // height.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 状态栏高度（px）；系统未提供时按 24dp 计
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen by name; 0 means no such resource exists.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
        if (height <= 0) {
            // Example: at density 3.0, 24dp gives 72 px.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    context.getResources().getDisplayMetrics());
        }
        return height;
    }
}
