package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that measures itself tall enough for all of its rows, so it can sit inside a ScrollView
 * (or another scrolling parent) and show every row instead of scrolling on its own.
 */
public class DiyGridView extends GridView {

    public DiyGridView(Context context) {
        super(context);
    }

    public DiyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a MeasureSpec can carry, in AT_MOST mode: the list lays out every row
        // and reports their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
