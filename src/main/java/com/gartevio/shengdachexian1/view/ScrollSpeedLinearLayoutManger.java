/*
 * Vertical LinearLayoutManager whose smooth scrolls use a new LinearSmoothScroller for each call.
 * That scroller reads millisecondsPerInch, so a value set through setMillisecondsPerInch applies
 * to scrolls started after it.
 */
package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smoothScrollToPosition runs at a set speed, given as milliseconds per
 * inch of scrolling (the platform default is 25). A smaller value scrolls faster.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    private float millisecondsPerInch = 25f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        // Always vertical, and never in reverse layout.
        super(context, VERTICAL, false);
    }

    public void setMillisecondsPerInch(float millisecondsPerInch) {
        this.millisecondsPerInch = millisecondsPerInch;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Turns milliseconds per inch into milliseconds per pixel: for example, 25 at 480
                // dpi gives about 0.052 ms per pixel.
                return millisecondsPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
