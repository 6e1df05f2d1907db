/*
 * A WheelViewChanges subclass that adds no behaviour of its own: each of its three constructors
 * passes its arguments to the matching superclass constructor.
 */
package com.example.kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 弹窗里用的滚轮（以项视图适配器 setViewAdapter 提供数据）
 */
public class PopWheelView extends WheelViewChanges {

    public PopWheelView(Context context) {
        super(context);
    }

    public PopWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
