/*
 * Draws grid lines between RecyclerView cells with the theme's list divider, or with a 1 px grey
 * square when the theme has none. getItemOffsets reserves the divider's intrinsic width to the
 * right of each cell and its intrinsic height below it, and onDraw paints into that space. Both
 * use the same last-column and last-row tests, so right-edge and bottom-row cells get neither gap
 * nor line. The tests assume each item takes one span and that rows fill in adapter order.
 */
package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Grid lines between the cells of a grid: the theme's list divider (android:listDivider, or a
 * 1 px grey line when the theme has none) is drawn below and to the right of every cell except
 * those in the last row and the last column.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private final Drawable divider;

    public DividerGridItemDecoration(Context context) {
        TypedArray array = context.obtainStyledAttributes(ATTRS);
        Drawable themed = array.getDrawable(0);
        array.recycle();
        // setSize gives the fallback an intrinsic size of 1 by 1, and the offsets and line
        // thickness are read from that size.
        if (themed == null) {
            GradientDrawable line = new GradientDrawable();
            line.setColor(0xFFE8E8E8);
            line.setSize(1, 1);
            divider = line;
        } else {
            divider = themed;
        }
    }

    /**
     * The span count comes from either grid layout manager. Any other manager counts as one
     * column, so every item is a last column and only horizontal lines are drawn.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int spanCount = getSpanCount(parent);
        // With no adapter the count is 0, which makes isLastRow true for every position, so no
        // horizontal lines are drawn.
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = parent.getChildAdapterPosition(child);
            boolean lastColumn = isLastColumn(position, spanCount);
            boolean lastRow = isLastRow(position, spanCount, itemCount);
            // Horizontal line under the cell, running under the vertical line too.
            int left = child.getLeft() - params.leftMargin;
            // Adding the divider width carries the line under the vertical line to the right,
            // filling the corner where the two gaps cross.
            int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            int top = child.getBottom() + params.bottomMargin;
            if (!lastRow) {
                divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
                divider.draw(c);
            }
            // Vertical line right of the cell.
            int vTop = child.getTop() - params.topMargin;
            int vBottom = child.getBottom() + params.bottomMargin;
            int vLeft = child.getRight() + params.rightMargin;
            if (!lastColumn) {
                divider.setBounds(vLeft, vTop, vLeft + divider.getIntrinsicWidth(), vBottom);
                divider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A view with no adapter position, or a list without an adapter, gets no offsets.
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        boolean lastColumn = isLastColumn(position, spanCount);
        boolean lastRow = isLastRow(position, spanCount, adapter.getItemCount());
        outRect.set(0, 0, lastColumn ? 0 : divider.getIntrinsicWidth(), lastRow ? 0 : divider.getIntrinsicHeight());
    }

    private static boolean isLastColumn(int position, int spanCount) {
        // With 4 columns, positions 3, 7 and 11 satisfy (position + 1) % 4 == 0.
        return (position + 1) % spanCount == 0;
    }

    // The last row holds the items after the last full multiple of spanCount, e.g. with 10
    // items in 4 columns, items 8 and 9.
    private static boolean isLastRow(int position, int spanCount, int itemCount) {
        // Ceiling division: 8 items in 4 columns gives 2 rows, so positions from 4 count as last
        // row. 0 items gives 0 rows, and then every position counts.
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position >= (rows - 1) * spanCount;
    }
}
