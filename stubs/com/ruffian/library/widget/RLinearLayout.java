/*
 * Stand-in for RWidgetHelper's RLinearLayout (com.ruffian.library.widget, not served by Maven Central):
 * a plain LinearLayout; the library's extra shape and state attributes are not applied.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RLinearLayout extends LinearLayout {
    public RLinearLayout(Context context) {
        super(context);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
