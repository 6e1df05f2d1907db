package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.util.AttributeSet;

import com.example.kankan.wheel.widget.WheelViewChanges;

/**
 * The wheel the date and list pickers put in their layouts: WheelViewChanges (drag or fling to an
 * item, cyclic, label after the current item, change listeners) fed with text items through
 * setAdapter, e.g. a NumericWheelAdapter.
 */
public class WheelView extends WheelViewChanges {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
