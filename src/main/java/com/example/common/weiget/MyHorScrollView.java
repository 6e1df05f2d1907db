/*
 * A HorizontalScrollView that decides, during each gesture, whether its parent may intercept
 * touches, and that forwards scroll changes to an optional listener. On touch-down it blocks
 * parent interception. On each move it keeps blocking while horizontal travel is at least vertical
 * travel, and lets the parent intercept otherwise.
 */
package com.example.common.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorScrollView extends HorizontalScrollView {

    private ScrollViewListener scrollViewListener = null;
    private float interceptLastX;
    private float interceptLastY;

    public MyHorScrollView(Context context) {
        super(context);
    }


    public MyHorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interceptLastX = ev.getX();
                interceptLastY = ev.getY();
                // Blocking at down stops the parent from claiming the gesture before any direction
                // is known.
                getParent().requestDisallowInterceptTouchEvent(true);//向父View不拦截事件
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                // Deltas are measured from the down point, which moves do not update, so the
                // decision follows total travel; a tie counts as horizontal.
                float deltaX = moveX - interceptLastX;
                float deltaY = moveY - interceptLastY;
                if (Math.abs(deltaX) >= Math.abs(deltaY)) { //横向滑动
                    getParent().requestDisallowInterceptTouchEvent(true);

                } else { //纵向滑动
                    // Allowing interception lets a vertically scrolling parent take over the
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional; with none set, only the base scroll behaviour runs.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollViewListener(ScrollViewListener onScrollViewListener) {
        this.scrollViewListener = onScrollViewListener;
    }

    public interface ScrollViewListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
