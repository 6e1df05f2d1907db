/*
 * Shows a short custom toast built from the my_toast layout, pinned near the top-left of the
 * screen and stretched to the full display width. The horizontal offset is fixed at 5 dp and y is
 * the vertical offset in dp, both converted to pixels by DensityUtils.dp2px.
 */
package com.gartevio.shengdachexian1.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gartevio.shengdachexian1.R;

/**
 * 土司工具类
 */
public class ToatUtils {
    public ToatUtils() {

    }

    public static void createToast(Activity mActivity, String content, int y) {
        // Inflated with no parent, so the root's layout parameters from the XML are not applied;
        // the width is instead set on the text view below.
        View view = LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.my_toast, null);
        Toast toast = new Toast(mActivity.getApplicationContext());
        toast.setGravity(Gravity.TOP | Gravity.LEFT, DensityUtils.dp2px(mActivity.getApplicationContext(), 5), DensityUtils.dp2px(mActivity.getApplicationContext(), y));
        toast.setView(view);
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The text view width is the display width in pixels read from the activity's window, so
        // the toast spans the screen whatever the length of the text.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        metrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setLayoutParams(params);
        tv.setText(content);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
