/*
 * connectMyHorView registers a view and installs a listener that routes its scrolls to onScrolled;
 * onScrolled records the offset in c_dx and c_dy and pushes it to every other registered view.
 * Views are kept in a list, and only adding is offered. Connecting does not move a view; callers
 * read getC_dx and getC_dy to align a newly bound row themselves.
 */
package com.example.common.utils;

import com.example.common.weiget.MyHorScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格各行的横向滚动联动：任意一行滚动时，其余已连接的行滚到同一位置；
 * 记下的位置（c_dx, c_dy）供新绑定的行对齐
 */
public class FormScrollHelper {

    private final List<MyHorScrollView> scrollViews = new ArrayList<>();
    private int c_dx;
    private int c_dy;
    /**
     * 正在同步其余行时为 true，避免同步引起的滚动再次触发同步
     */
    private boolean syncing;

    public int getC_dx() {
        return c_dx;
    }

    public int getC_dy() {
        return c_dy;
    }

    /**
     * 连接一行的横向滚动视图（同一视图只连接一次）
     */
    public void connectMyHorView(MyHorScrollView scrollView) {
        if (scrollView == null || scrollViews.contains(scrollView)) {
            return;
        }
        scrollViews.add(scrollView);
        // The lambda captures this view so onScrolled knows which one to leave alone.
        scrollView.setOnScrollViewListener((l, t, oldl, oldt) -> onScrolled(scrollView, l, t));
    }

    private void onScrolled(MyHorScrollView source, int l, int t) {
        if (syncing) {
            return;
        }
        c_dx = l;
        c_dy = t;
        // Raised before the loop so any scroll callback that arrives while other views are moved
        // returns early instead of broadcasting again.
        syncing = true;
        for (MyHorScrollView view : scrollViews) {
            if (view != source) {
                view.scrollTo(l, t);
            }
        }
        syncing = false;
    }
}
