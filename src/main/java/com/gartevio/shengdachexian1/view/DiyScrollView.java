package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll position change to one listener, for headers that stick
 * once the content has scrolled past them.
 */
public class DiyScrollView extends ScrollView {

    /**
     * Only one listener is kept; setting another replaces it, and null stops the reports.
     */
    private OnScrollChanged onScrollChanged;

    public DiyScrollView(Context context) {
        super(context);
    }

    public DiyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.onScrollChanged = onScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChanged != null) {
            onScrollChanged.onScroll(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChanged {
        /**
         * @param l    new horizontal scroll offset
         * @param t    new vertical scroll offset, in pixels from the top of the content
         * @param oldl previous horizontal offset
         * @param oldt previous vertical offset
         */
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
