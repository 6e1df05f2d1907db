package com.gartevio.shengdachexian1.utils;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CommonUtils {



    /**
     * Holds only the scroller from the latest call; each call replaces it.
     */
    public static FixedSpeedScroller scroller = null;


    /**
     * 通过反射  获取 控制  viewpager滑动的速度
     *
     * @param context
     * @param vp
     * @param during  动画播放时间
     */
    public static void controlViewPagerSpeed(Context context, ViewPager vp, int during) {
        try {
            // Swaps ViewPager's private mScroller by reflection. If the field cannot be found or
            // set, the exception is printed and the default speed stays.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);

            Interpolator interpolator = new AccelerateInterpolator();

            scroller = new FixedSpeedScroller(context, interpolator);

            scroller.setmDuration(during);

            scrollerField.set(vp, scroller);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
