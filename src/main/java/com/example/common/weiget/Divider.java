/*
 * Spaces and paints divider lines between RecyclerView items for linear, grid and staggered-grid
 * layouts. getItemOffsets reserves a gap of lineWidth to the right of each item and lineHeight
 * below it, plus optional left and top gaps for the first column and first row. onDraw fills those
 * gaps with dividerDrawable through drawHorizontal and drawVertical. Both passes place each item
 * with the isFirst and isLast row and column helpers, which work purely from adapter position
 * after subtracting headerCount, so the header and footer counts must match the adapter. Header
 * and footer items get no offset and no drawing.
 */
package com.example.common.weiget;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class Divider extends RecyclerView.ItemDecoration {
    /**
     * 是否绘制第一列左边
     */
    private boolean drawFirstColumnLeft;
    /**
     * 是否绘制第一行顶部
     */
    private boolean drawFirstRowTop;
    /**
     * 是否绘制最后一列
     */
    private boolean drawLastColumn;
    /**
     * 是否绘制最后一行
     */
    private boolean drawLastRow;
    /**
     * Divider默认通用宽度
     */
    private final int DEFAULT_LINE_WIDTH = 10;
    /**
     * Divider默认通用高度
     */
    private final int DEFAULT_LINE_HEIGHT = 20;
    /**
     * Divider宽度
     */
    private int lineWidth = DEFAULT_LINE_WIDTH;
    /**
     * Divider高度
     */
    private int lineHeight = DEFAULT_LINE_HEIGHT;
    /**
     * 头部View(也就是HeaderView)个数(默认为0)
     */
    private int headerCount = 0;
    /**
     * 底部View(也就是FooterView)个数(默认为0)
     */
    private int footerCount = 0;
    /**
     * Divider的Drawable对象
     */
    private Drawable dividerDrawable;

    /**
     * Starts with an opaque grey ColorDrawable so drawing works before any drawable is set;
     * setLineColor and setDividerDrawable later replace it.
     */
    public Divider() {
        dividerDrawable = new ColorDrawable(0xFF888888);
    }

    /**
     * Builder Create
     */
    public static Builder builder() {
        // Each call returns a new Builder wrapping a fresh Divider.
        return new Builder();
    }

    /**
     * 是否能绘制列(该方法主要处理添加HeaderView后添加Divider的逻辑)
     *
     * @param view       ItemView
     * @param parent     RecyclerView
     * @param itemPos    item position
     * @param spanCount  span count
     * @param childCount child count
     */
    private boolean drawColumn(View view, RecyclerView parent, int itemPos, int spanCount, int childCount) {
        // Returns false only for a last-column item when drawLastColumn is off. getItemOffsets and
        // drawVertical both use this to decide whether the right gap exists, so the reserved space
        // and the painted bar stay in step. Both callers pass the adapter item count as
        // childCount.
        if (isLastColumn(view, parent, itemPos, spanCount, childCount))//最后一列是否绘制由drawLastColumn决定
            return drawLastColumn;
        return true;
    }

    /**
     * Paints the horizontal bars: one below each item whose bottom gap is kept, one above
     * first-row items when drawFirstRowTop is on, and, for a horizontal staggered grid, one above
     * every item not in span 0. Each bar runs from the child's left margin edge to lineWidth past
     * its right margin edge, so it also covers the corner where it meets the vertical bar on its
     * right.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent, int lineWidth, int lineHeight) {
        // Only a horizontal staggered grid gets the extra bars above non-first-span items here;
        // vertical staggered grids get theirs in drawVertical.
        boolean isStaggeredGridLayout = parent.getLayoutManager() instanceof StaggeredGridLayoutManager && ((StaggeredGridLayoutManager) parent.getLayoutManager()).getOrientation() == StaggeredGridLayoutManager.HORIZONTAL;
        // The save is matched by the restore at the end, so the padding clip below does not carry
        // over to later drawing on the same canvas.
        canvas.save();
        int spanCount = getSpanCount(parent);
        int childCount = parent.getChildCount();
        int itemCount = parent.getAdapter().getItemCount();
        // With clipToPadding on, bars of children scrolled partly into the padding are cut at the
        // padding edge, just as the children are.
        if (parent.getClipToPadding()) {
            canvas.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), parent.getHeight() - parent.getPaddingBottom());
        }
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int itemPos = parent.getChildAdapterPosition(child);
            // A child with no adapter position (-1) is also skipped whenever headerCount is not
            // negative, because -1 falls below it.
            if (isSkipDraw(parent, child))//跳过HeaderView和FooterView
                continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Because itemCount is the whole adapter count, the last-row test counts every item,
            // not just the attached children. Example: a vertical 3-span grid with 1 header, 0
            // footers and 8 items has 7 real items. Only curPos 6 (adapter position 7) is in the
            // last row, so only it loses its bottom bar when drawLastRow is off.
            if (drawRow(child, parent, itemPos, spanCount, itemCount)) {
                //left起始坐标：子View左边(含外边距)
                //top起始坐标：子View底部(含外边距)
                //right结束坐标：子View右边加Divider宽度
                //bottom结束坐标：top加上Divider高度
                int left = child.getLeft() - params.leftMargin;
                // The bar starts at the bottom margin edge, which is where the lineHeight gap from
                // getItemOffsets begins.
                int top = child.getBottom() + params.bottomMargin;
                int right = child.getRight() + params.rightMargin + lineWidth;
                dividerDrawable.setBounds(left, top, right, top + lineHeight);
                dividerDrawable.draw(canvas);
            }
            if (drawFirstRowTop && isFirstRow(child, parent, itemPos, spanCount, itemCount)) {
                //left起始坐标：子View左边(含外边距)
                //top起始坐标：子View顶部减Divider高度
                //right结束坐标：子View右边加Divider宽度
                //bottom结束坐标：子View顶部加上外边距
                int left = child.getLeft() - params.leftMargin;
                // The top bar fills the lineHeight gap that getItemOffsets reserves above
                // first-row items when drawFirstRowTop is on.
                int top = child.getTop() - params.topMargin - lineHeight;
                int right = child.getRight() + params.rightMargin + lineWidth;
                int bottom = child.getTop() + params.topMargin;
                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(canvas);
            }
            //处理StaggeredGridLayout的特殊情况
            if (isStaggeredGridLayout && isStaggeredGridNotFirstView(child, spanCount)) {
                //left起始坐标：子View左边(含外边距)
                //top起始坐标：子View顶部减Divider高度
                //right结束坐标：子View右边加Divider宽度
                //bottom结束坐标：top加上Divider高度
                int left = child.getLeft() - params.leftMargin;
                // The bar is lineHeight tall and ends at getTop() plus topMargin. With zero
                // margins it fills exactly the lineHeight directly above the child.
                int top = child.getTop() + params.topMargin - lineHeight;
                int right = child.getRight() + params.rightMargin + lineWidth;
                dividerDrawable.setBounds(left, top, right, top + lineHeight);
                dividerDrawable.draw(canvas);

            }
        }
        // Undoes the padding clip set above.
        canvas.restore();
    }

    /**
     * 是否能绘制行(该方法主要处理添加HeaderView后添加Divider的逻辑)
     *
     * @param view       ItemView
     * @param parent     RecyclerView
     * @param itemPos    item position
     * @param spanCount  span count
     * @param childCount child count
     * @return 如果是最后一行是否 绘制, 不是则返回true(则是否绘制由外层决定)
     */
    private boolean drawRow(View view, RecyclerView parent, int itemPos, int spanCount, int childCount) {
        // Returns false only for a last-row item when drawLastRow is off; getItemOffsets then
        // reserves no bottom gap, and drawHorizontal paints no bar below it.
        if (isLastRow(view, parent, itemPos, spanCount, childCount))//最后一行是否绘制由drawLastRow决定
            return drawLastRow;
        return true;
    }

    /**
     * Paints the vertical bars: one right of each item whose right gap is kept, one left of
     * first-column items when drawFirstColumnLeft is on, and, for a vertical staggered grid, one
     * left of every item not in span 0. Bars run lineHeight past the child's bottom margin edge so
     * they reach through the horizontal gap below. onDraw calls this after drawHorizontal, so
     * these bars paint over the shared corners.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent, int lineWidth, int lineHeight) {
        boolean isStaggeredGridLayout = parent.getLayoutManager() instanceof StaggeredGridLayoutManager && ((StaggeredGridLayoutManager) parent.getLayoutManager()).getOrientation() == StaggeredGridLayoutManager.VERTICAL;
        canvas.save();
        if (parent.getClipToPadding()) {
            canvas.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), parent.getHeight() - parent.getPaddingBottom());
        }
        int spanCount = getSpanCount(parent);
        int childCount = parent.getChildCount();
        int itemCount = parent.getAdapter().getItemCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int itemPos = parent.getChildAdapterPosition(child);
            if (isSkipDraw(parent, child))//跳过HeaderView和FooterView
                continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (drawColumn(child, parent, itemPos, spanCount, itemCount)) {
                //left起始坐标：子View右边(含外边距)
                //top起始坐标：子View顶部(含外边距)
                //right结束坐标：left加上Divider宽度
                //bottom结束坐标：子View底部加Divider高度
                int left = child.getRight() + params.rightMargin;
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin + lineHeight;
                dividerDrawable.setBounds(left, top, left + lineWidth, bottom);
                dividerDrawable.draw(canvas);
            }
            if (drawFirstColumnLeft && isFirstColumn(child, parent, itemPos, spanCount, itemCount)) {
                //left起始坐标：子View左边减Divider宽度
                //top起始坐标：子View顶部(绘制第一行顶部时再减Divider高度)
                //right结束坐标：子View左边加上外边距
                //bottom结束坐标：子View底部加Divider高度
                int left = child.getLeft() - params.leftMargin - lineWidth;
                int top = child.getTop() - params.topMargin;
                int right = child.getLeft() + params.leftMargin;
                int bottom = child.getBottom() + params.bottomMargin + lineHeight;
                // When the item is also in the first row and drawFirstRowTop is on, the left bar
                // is extended up by lineHeight so the top-left corner of the grid is filled too.
                if (drawFirstRowTop && isFirstRow(child, parent, itemPos, spanCount, itemCount))
                    top = child.getTop() - params.topMargin - lineHeight;
                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(canvas);
            }
            //处理StaggeredGridLayout的特殊情况
            if (isStaggeredGridLayout && isStaggeredGridNotFirstView(child, spanCount)) {
                //left起始坐标：子View左边减Divider宽度
                //top起始坐标：子View顶部(含外边距)
                //right结束坐标：left加上Divider宽度
                //bottom结束坐标：子View底部加Divider高度
                int left = child.getLeft() + params.leftMargin - lineWidth;
                // Unlike the first-column bar, this one starts at getLeft() plus leftMargin minus
                // lineWidth, so with zero margins it fills the lineWidth directly left of the
                // child.
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin + lineHeight;
                dividerDrawable.setBounds(left, top, left + lineWidth, bottom);
                dividerDrawable.draw(canvas);
            }
        }
        canvas.restore();
    }

    /**
     * 获取FooterView个数
     */
    private int getFooterCount() {
        return footerCount;
    }

    /**
     * 获取HeaderView个数
     */
    private int getHeaderCount() {
        return headerCount;
    }

    /**
     * 获取布局管理器span数量
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first; otherwise
        // every grid would be treated as one span.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            return gridLayoutManager.getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager) {
            // A linear list is one span wide, which reduces the row and column arithmetic in the
            // helpers to first-item and last-item checks.
            return 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            return staggeredGridLayoutManager.getSpanCount();
        }
        // -1 marks any other layout manager; the isFirst and isLast helpers return false for those
        // without using it.
        return -1;
    }

    /**
     * 是否是第一列
     */
    @SuppressLint("WrongConstant")
    private boolean isFirstColumn(View view, RecyclerView parent, int itemPos, int spanCount, int childCount) {
        // The test is purely positional: each item is taken to fill one span cell, and curPos
        // counts from the first non-header item.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int curPos = itemPos - getHeaderCount();
            int orientation = ((GridLayoutManager) layoutManager).getOrientation();
            if (orientation == GridLayoutManager.VERTICAL) {
                // A vertical grid fills rows left to right, so columns start at multiples of
                // spanCount; with 3 spans, curPos 0, 3 and 6 are first-column items.
                if (curPos % spanCount == 0) {//第一列
                    return true;
                }
            } else {
                // A horizontal grid fills columns top to bottom, so the first column is the first
                // spanCount items.
                if (curPos < spanCount) {//第一列
                    return true;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            // A vertical list puts every item in its only column; in a horizontal list only the
            // first item after the headers is in the first column.
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {
                //纵向时每一项都在第一列
                return true;
            } else {
                //第一列
                return itemPos == getHeaderCount();
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids use the same position arithmetic as regular grids; the span index is
            // not consulted here.
            int curPos = itemPos - getHeaderCount();
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (curPos % spanCount == 0) {
                    //第一列
                    return true;
                }
            } else {
                if (curPos < spanCount) {
                    //第一列
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否是第一行
     */
    private boolean isFirstRow(View view, RecyclerView parent, int itemPos, int spanCount, int childCount) {
        // Mirror of isFirstColumn with the orientations swapped: a vertical grid's first row is
        // curPos below spanCount, and a horizontal grid's first row is every multiple of
        // spanCount.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int curPos = itemPos - getHeaderCount();
            int orientation = ((GridLayoutManager) layoutManager).getOrientation();
            if (orientation == GridLayoutManager.VERTICAL) {
                if (curPos < spanCount) {
                    //第一行
                    return true;
                }
            } else {
                if (curPos % spanCount == 0) {
                    //第一行
                    return true;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            // In a vertical list only the item at position headerCount is in the first row; in a
            // horizontal list every item is in the one row.
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {
                //第一行
                return itemPos == getHeaderCount();
            } else {
                //横向时每一项都在第一行
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int curPos = itemPos - getHeaderCount();
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (curPos < spanCount) {
                    //第一行
                    return true;
                }
            } else {
                if (curPos % spanCount == 0) {
                    //第一行
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否是最后一列
     */
    @SuppressLint("WrongConstant")
    private boolean isLastColumn(View view, RecyclerView parent, int itemPos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int curPos = itemPos - getHeaderCount();
            // realItemCount leaves out headers and footers. Callers pass the adapter item count as
            // childCount.
            int realItemCount = childCount - (getHeaderCount() + getFooterCount());//实际item个数
            int orientation = ((GridLayoutManager) layoutManager).getOrientation();
            if (orientation == GridLayoutManager.VERTICAL) {
                // In a vertical grid every spanCount-th item ends a row: with 3 spans, curPos 2, 5
                // and 8 are last-column items.
                if ((curPos + 1) % spanCount == 0) {
                    //最后一列
                    return true;
                }
            } else {
                // In a horizontal grid the last column holds the final partial group or, when the
                // count divides evenly, the final spanCount items. Example: 7 items and 3 spans
                // give remainder 1, so only curPos 6 qualifies; 6 items give curPos 3 to 5.
                int remainder = realItemCount % spanCount;
                if (remainder == 0) {
                    if (curPos >= realItemCount - spanCount) {
                        //最后一列
                        return true;
                    }
                } else {
                    if (curPos >= realItemCount - remainder) {
                        //最后一列
                        return true;
                    }
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            // A vertical list puts every item in its one column, so with drawLastColumn off no
            // right gap is ever reserved. In a horizontal list only the item just before the
            // footers is last.
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {
                //纵向时每一项都在最后一列
                return true;
            } else {
                //最后一列
                return itemPos == childCount - getFooterCount() - 1;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int curPos = itemPos - getHeaderCount();
            int realItemCount = childCount - (getHeaderCount() + getFooterCount());//实际item个数
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((curPos + 1) % spanCount == 0) {
                    //最后一列
                    return true;
                }
            } else {
                // Same remainder rule as for the horizontal GridLayoutManager above.
                int remainder = realItemCount % spanCount;
                if (remainder == 0) {
                    if (curPos >= realItemCount - spanCount) {
                        //最后一列
                        return true;
                    }
                } else {
                    if (curPos >= realItemCount - remainder) {
                        //最后一列
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 是否是最后一行
     */
    @SuppressLint("WrongConstant")
    private boolean isLastRow(View view, RecyclerView parent, int itemPos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int curPos = itemPos - getHeaderCount();
            int realItemCount = childCount - (getHeaderCount() + getFooterCount());//实际item个数
            int orientation = ((GridLayoutManager) layoutManager).getOrientation();
            if (orientation == GridLayoutManager.VERTICAL) {
                // Example for a vertical grid with 3 spans and 8 real items: the remainder is 2,
                // so curPos 6 and 7 form the last row; with 9 items, curPos 6 to 8 do.
                int remainder = realItemCount % spanCount;
                if (remainder == 0) {
                    if (curPos >= realItemCount - spanCount) {
                        //最后一行
                        return true;
                    }
                } else {
                    if (curPos >= realItemCount - remainder) {
                        //最后一行
                        return true;
                    }
                }
            } else {
                // In a horizontal grid every spanCount-th item is the bottom cell of its column.
                if ((curPos + 1) % spanCount == 0) {
                    //最后一行
                    return true;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            // In a vertical list only the item just before the footers is last. In a horizontal
            // list every item is last, so with drawLastRow off no bottom gap is reserved.
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {
                //最后一行
                return itemPos == childCount - getFooterCount() - 1;
            } else {
                //横向时每一项都在最后一行
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int curPos = itemPos - getHeaderCount();
            int realItemCount = childCount - (getHeaderCount() + getFooterCount());//实际item个数
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                int remainder = realItemCount % spanCount;
                if (remainder == 0) {
                    if (curPos >= realItemCount - spanCount) {
                        //最后一行
                        return true;
                    }
                } else {
                    if (curPos >= realItemCount - remainder) {
                        //最后一行
                        return true;
                    }
                }
            } else {
                if ((curPos + 1) % spanCount == 0) {
                    //最后一行
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否跳过绘制（不绘制HeaderView & FooterView）
     */
    private boolean isSkipDraw(RecyclerView parent, View view) {
        // Headers hold positions 0 to headerCount - 1 and footers the last footerCount adapter
        // positions; both get neither offsets nor bars. Example: 2 headers, 1 footer and 10 items
        // skip positions 0, 1 and 9.
        int curPos = parent.getChildAdapterPosition(view);
        int childCount = parent.getAdapter().getItemCount();
        return curPos < getHeaderCount() || curPos >= childCount - getFooterCount();
    }

    /**
     * 是否是非第一个View,也就是span index不为0的view
     *
     * @param view ItemView
     */
    private boolean isStaggeredGridNotFirstView(View view, int spanCount) {
        // The cast holds only for children of a StaggeredGridLayoutManager. Both draw passes call
        // this only after their staggered check, and && skips the call for other managers.
        return ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() != 0;
    }

    public Drawable getDividerDrawable() {
        return dividerDrawable;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base implementation zeroes outRect, so skipped header and footer views keep no
        // offsets.
        super.getItemOffsets(outRect, view, parent, state);
        if (isSkipDraw(parent, view))//跳过HeaderView和FooterView
            return;
        int itemPos = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        // childCount here is the adapter item count, the same value the draw passes give the
        // helpers, so offsets and bars agree.
        int childCount = parent.getAdapter().getItemCount();
        int width = lineWidth;
        int height = lineHeight;
        if (drawRow(view, parent, itemPos, spanCount, childCount)) {//最后一行是否绘制
            height = lineHeight;
        } else {
            height = 0;
        }
        if (drawColumn(view, parent, itemPos, spanCount, childCount)) {//最后一列是否绘制
            width = lineWidth;
        } else {
            width = 0;
        }
        // Example with the defaults (10 px width, 20 px height, all flags off) in a vertical
        // 3-span grid: a middle item gets (0, 0, 10, 20), a last-column item (0, 0, 0, 20), and a
        // last-row, last-column item (0, 0, 0, 0). Turning on drawFirstColumnLeft and
        // drawFirstRowTop adds 10 on the left of first-column items and 20 on top of first-row
        // items.
        outRect.set(drawFirstColumnLeft && isFirstColumn(view, parent, itemPos, spanCount, childCount) ? lineWidth : 0,
                drawFirstRowTop && isFirstRow(view, parent, itemPos, spanCount, childCount) ? lineHeight : 0,
                width,
                height);
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public boolean isDrawFirstColumnLeft() {
        return drawFirstColumnLeft;
    }

    public boolean isDrawFirstRowTop() {
        return drawFirstRowTop;
    }

    public boolean isDrawLastColumn() {
        return drawLastColumn;
    }

    public boolean isDrawLastRow() {
        return drawLastRow;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The decoration's onDraw paints beneath the item views, so the bars show only in the gaps
        // getItemOffsets reserved. Vertical bars come second and cover the corners where both
        // passes overlap.
        drawHorizontal(c, parent, lineWidth, lineHeight);
        drawVertical(c, parent, lineWidth, lineHeight);
    }

    public void setDividerDrawable(Drawable dividerDrawable) {
        // Replaces the grey default or any colour set by setLineColor.
        this.dividerDrawable = dividerDrawable;
    }

    public void setDrawFirstColumnLeft(boolean drawFirstColumnLeft) {
        this.drawFirstColumnLeft = drawFirstColumnLeft;
    }

    public void setDrawFirstRowTop(boolean drawFirstRowTop) {
        this.drawFirstRowTop = drawFirstRowTop;
    }

    public void setDrawLastColumn(boolean drawLastColumn) {
        this.drawLastColumn = drawLastColumn;
    }

    public void setDrawLastRow(boolean drawLastRow) {
        this.drawLastRow = drawLastRow;
    }

    /**
     * Must equal the number of footer items at the end of the adapter, since every position test
     * compares against it.
     */
    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    /**
     * Must equal the number of header items at the start of the adapter, since every position test
     * subtracts it.
     */
    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public void setLineColor(int lineColor) {
        // Replaces any drawable set earlier, including one from setDividerDrawable, with a plain
        // colour.
        dividerDrawable = new ColorDrawable(lineColor);
    }

    public void setLineHeight(int lineHeight) {
        // lineHeight is the thickness of horizontal bars and of the top and bottom gaps.
        // getItemOffsets reads it during layout, so a change made after attaching needs a new
        // layout pass before the gaps match.
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(int lineWidth) {
        // lineWidth is the thickness of vertical bars and of the left and right gaps.
        this.lineWidth = lineWidth;
    }

    /**
     * Wraps one Divider created up front; every setter call is applied to it at once.
     */
    public static class Builder {
        private final Divider divider;

        public Builder() {
            divider = new Divider();
        }

        /**
         * Build Divider
         *
         * @return Divider
         */
        public Divider build() {
            // Returns the same instance the Builder holds, so Builder calls made after build still
            // change the returned Divider.
            return divider;
        }

        /**
         * Set Color Line Color
         *
         * @param lineColor Divider Color
         * @return Builder
         */
        public Builder color(int lineColor) {
            // color and drawable both replace dividerDrawable, so whichever is called last wins.
            divider.setLineColor(lineColor);
            return this;
        }

        /**
         * Set Draw First Column Left
         *
         * @param drawFirstColumnLeft 是否绘制第一列头
         * @return Builder
         */
        public Builder drawFirstColumnLeft(boolean drawFirstColumnLeft) {
            divider.setDrawFirstColumnLeft(drawFirstColumnLeft);
            return this;
        }

        /**
         * Set Draw First Row Top
         *
         * @param drawFirstRowTop 是否绘第一行头
         * @return Builder
         */
        public Builder drawFirstRowTop(boolean drawFirstRowTop) {
            divider.setDrawFirstRowTop(drawFirstRowTop);
            return this;
        }

        /**
         * Set Draw Last Column
         *
         * @param drawLastColumn 是否绘制最后一列
         * @return Builder
         */
        public Builder drawLastColumn(boolean drawLastColumn) {
            divider.setDrawLastColumn(drawLastColumn);
            return this;
        }

        /**
         * Set Draw Last Row
         *
         * @param drawLastRow 是否绘制最后一行
         * @return Builder
         */
        public Builder drawLastRow(boolean drawLastRow) {
            divider.setDrawLastRow(drawLastRow);
            return this;
        }

        /**
         * Set Drawable Line Drawable
         *
         * @param drawable Divider Drawable
         * @return Builder
         */
        public Builder drawable(Drawable drawable) {
            divider.setDividerDrawable(drawable);
            return this;
        }

        /**
         * Set Count Footer Count
         *
         * @param footerCount 底部View个数
         * @return Builder
         */
        public Builder footerCount(int footerCount) {
            divider.setFooterCount(footerCount);
            return this;
        }

        /**
         * Set Count Header Count
         *
         * @param headerCount 头部View个数
         * @return Builder
         */
        public Builder headerCount(int headerCount) {
            divider.setHeaderCount(headerCount);
            return this;
        }

        /**
         * Set Height Line Height
         *
         * @param lineHeight Divider Height
         * @return Builder
         */
        public Builder height(int lineHeight) {
            divider.setLineHeight(lineHeight);
            return this;
        }

        /**
         * Set Width Line Width
         *
         * @param lineWidth Divider Width
         * @return Builder
         */
        public Builder width(int lineWidth) {
            divider.setLineWidth(lineWidth);
            return this;
        }

        /**
         * Set Width Line Width And Height Line Height
         *
         * @param lineSize Width And Height
         * @return Builder
         */
        public Builder widthAndHeight(int lineSize) {
            // One size for both the vertical bar thickness and the horizontal bar thickness.
            divider.setLineWidth(lineSize);
            divider.setLineHeight(lineSize);
            return this;
        }

    }

}
