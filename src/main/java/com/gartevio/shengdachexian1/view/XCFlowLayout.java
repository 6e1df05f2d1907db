/*
 * A ViewGroup that places its children from left to right and wraps to a new line whenever the
 * next child, with its horizontal margins, would pass the width inside the padding. onMeasure
 * measures each non-GONE child and adds up line heights to size the layout when its specs are not
 * EXACTLY. onLayout repeats the same line breaking on the measured sizes, records the lines and
 * their heights in two parallel lists, and then positions each child. Children must carry
 * MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XCFlowLayout extends ViewGroup {
    /**
     * One list of views per line, rebuilt on every onLayout; index i here matches index i in
     * mLineHeight.
     */
    private final List<List<View>> mAllChildViews = new ArrayList<>();
    /**
     * Height of each line, which is the largest child height plus top and bottom margins among
     * that line's children.
     */
    private final List<Integer> mLineHeight = new ArrayList<>();

    public XCFlowLayout(Context context) {
        this(context, null);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {

        // Used for children inflated from XML so their layout_margin attributes are kept; both
        // onLayout and onMeasure cast to MarginLayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared first so that lines from an earlier layout pass do not pile up.
        mAllChildViews.clear();
        mLineHeight.clear();

        int width = getWidth() - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;

        List<View> lineViews = new ArrayList<>();
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
            int cW = view.getMeasuredWidth();
            int cH = view.getMeasuredHeight();

            // Breaks before this child if it would overflow. For example, with 300 px of inner
            // width, a line already 250 wide and a 40 px child with 10 px margins on each side,
            // 250 + 60 > 300, so the current line is closed and the child starts a new one. If the
            // first child alone is wider than the line, an empty line of height 0 is recorded
            // before it and adds no vertical offset.
            if (lineWidth + cW + layoutParams.leftMargin + layoutParams.rightMargin > width) {
                mLineHeight.add(lineHeight);
                mAllChildViews.add(lineViews);

                lineWidth = 0;
                // Seeds the new line's height with this child, so the max taken below leaves it
                // unchanged.
                lineHeight = cH + layoutParams.topMargin + layoutParams.bottomMargin;
                lineViews = new ArrayList<>();
            }

            lineWidth = lineWidth + cW + layoutParams.leftMargin + layoutParams.rightMargin;
            lineHeight = Math.max(lineHeight, cH + layoutParams.topMargin + layoutParams.bottomMargin);
            lineViews.add(view);
        }

        // The loop never closes the last line, so it is added here; with no visible children this
        // records one empty line of height 0.
        mLineHeight.add(lineHeight);
        mAllChildViews.add(lineViews);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNum = mAllChildViews.size();

        for (int i = 0; i < lineNum; i++) {
            lineViews = mAllChildViews.get(i);
            lineHeight = mLineHeight.get(i);

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);

                if (child.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
                // Each child sits inside its slot, offset by its own left and top margins; left
                // then advances by the full slot width, margins included.
                int lc = left + layoutParams.leftMargin;
                int tc = top + layoutParams.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            }

            left = getPaddingLeft();
            // The next line starts at the left padding, one line height lower; children shorter
            // than their line stay top-aligned.
            top += lineHeight;
        }
    }

    /**
     * Mirrors onLayout's line breaking on freshly measured children, to find the widest line and
     * the total of the line heights.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild derives each child's spec from this layout's specs minus padding;
            // margins are not taken off there but are added in below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

            // Same overflow test as in onLayout, with the margins already folded into childWidth;
            // on a break the finished line's width and height are committed and the child seeds
            // the next line.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // Commits the last line, which the loop leaves open.
        width = Math.max(width, lineWidth);
        height += lineHeight;

        // The size set by super.onMeasure is replaced right away: the spec size is used in EXACTLY
        // mode, and the computed content size otherwise.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width, modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);
    }
}
