/*
 * A Scroller that ignores whatever duration a caller asks for and always scrolls for mDuration,
 * which defaults to 1500 ms. This gives a ViewPager that uses it a fixed page-turn speed.
 */
package com.gartevio.shengdachexian1.utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 固定滚动时长的 Scroller（替换 ViewPager 的 mScroller 以控制翻页速度）
 */
public class FixedSpeedScroller extends Scroller {
    private int mDuration = 1500;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Only affects scrolls started after this call.
     */
    public void setmDuration(int duration) {
        this.mDuration = duration;
    }


    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is discarded.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Without this override the four-argument call would use Scroller's default duration
        // instead of mDuration.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
