package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.util.AttributeSet;

import com.example.kankan.wheel.widget.WheelViewChanges;

/**
 * The wheel of the time picker with minutes (dialog_selecttime): WheelViewChanges fed with text
 * items through setAdapter, e.g. a NumericWheelAdapter.
 */
public class ModifyWheelView extends WheelViewChanges {

    public ModifyWheelView(Context context) {
        super(context);
    }

    public ModifyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModifyWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
