/*
 * Adds a fixed gap to the right of and below every RecyclerView item, with none on the left or
 * top.
 */
package com.gartevio.shengdachexian1.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Description： Flexbox布局item装饰类
 */
public class FlexboxLayoutItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 右边间距
     */
    public final int rightSpace;
    /**
     * 底部间距
     */
    public final int bottomSpace;

    public FlexboxLayoutItemDecoration(int rightSpace,int bottomSpace) {
        this.rightSpace = rightSpace;
        this.bottomSpace = bottomSpace;

    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Applied the same way to every item; position and layout state are not consulted.
        outRect.set(0,0,rightSpace,bottomSpace);
    }
}
