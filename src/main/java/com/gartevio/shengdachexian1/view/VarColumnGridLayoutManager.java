package com.gartevio.shengdachexian1.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager whose column count follows the width it gets: as many columns of at least
 * minColumnWidth as fit, and never fewer than one. For example 700 px with a 200 px minimum gives
 * 3 columns.
 */
public class VarColumnGridLayoutManager extends GridLayoutManager {

    private final int minColumnWidth;

    public VarColumnGridLayoutManager(Context context, int minColumnWidth) {
        super(context, 1);
        this.minColumnWidth = minColumnWidth;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width > 0 && minColumnWidth > 0) {
            int columns = Math.max(1, width / minColumnWidth);
            if (columns != getSpanCount()) {
                setSpanCount(columns);
            }
        }
        super.onLayoutChildren(recycler, state);
    }
}
