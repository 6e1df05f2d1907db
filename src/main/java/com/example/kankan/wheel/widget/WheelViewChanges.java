/*
 * Draws a vertical picker whose centre row is currentItem, with extra rows above and below that
 * are shifted by scrollingOffset pixels while the wheel moves. Touches go to a GestureDetector:
 * drags call doScroll directly, and flings start the Scroller, whose positions computeScroll turns
 * into deltas for doScroll. doScroll converts each whole itemHeight of offset into a change of
 * currentItem and notifies the listeners. When the finger lifts or a fling stops, justify animates
 * the leftover offset to the nearest row, and onScrollFinished clears it. Item views come from a
 * WheelViewAdapter and are cached one per drawing slot; itemHeight is measured once from item 0
 * and reset whenever the adapter changes.
 */
package com.example.kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import com.example.kankan.wheel.widget.adapters.AbstractWheelTextAdapter;
import com.example.kankan.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动或快速滑动选择一项，松手后停在最近的一项；当前项改变时通知 OnWheelChangedListener。
 * 数据可以是文字（setAdapter(WheelAdapter)，文字大小取 TEXT_SIZE）或项视图（setViewAdapter）。
 * 可循环（setCyclic），可在当前项右侧显示单位（setLabel）
 */
public class WheelViewChanges extends View {

    /**
     * 默认可见项数
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * 每项上下留白（dp）
     */
    private static final int ITEM_SPACING_DP = 12;
    /**
     * 吸附到最近一项的动画时长（毫秒）
     */
    private static final int JUSTIFY_DURATION = 300;
    /**
     * 非当前项的透明度
     */
    private static final int SIDE_ITEM_ALPHA = 110;

    /**
     * 文字数据的文字大小（px）
     */
    public int TEXT_SIZE;

    /**
     * When this is null, getItemsCount reports 0, so onDraw draws nothing and onTouchEvent ignores
     * gestures.
     */
    private WheelViewAdapter viewAdapter;
    /**
     * Index of the row drawn in the centre band; setCurrentItem, doScroll and setViewAdapter keep
     * it inside 0..count-1 (0 when there are no items).
     */
    private int currentItem;
    private boolean isCyclic;
    private String label;
    /**
     * Fixed at 5: wrap_content height is five rows, and onDraw draws 5/2+1 = 3 slots on each side
     * of the centre.
     */
    private final int visibleItems = DEFAULT_VISIBLE_ITEMS;

    /**
     * A value of 0 means not yet measured; getItemHeight fills it lazily, and setViewAdapter sets
     * it back to 0.
     */
    private int itemHeight;
    /**
     * 当前项相对中间位置的偏移（px），向下为正
     */
    private int scrollingOffset;
    /**
     * The Scroller's previous y reading. Flings and snaps both start at y 0, so it is reset before
     * each one, and computeScroll passes only the movement since the last frame.
     */
    private int lastScrollY;
    /**
     * True while the Scroller is running a snap rather than a fling. onScrollFinished uses it to
     * choose between clearing the offset and starting a snap; doScroll uses it to decide whether
     * reaching an end stops the Scroller.
     */
    private boolean justifying;

    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Keyed by drawing slot (-3..3; slot 0 is also used while measuring), so each slot's view is
     * handed back to the adapter as its convertView.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();
    /**
     * notifyChangingListeners iterates over a copy, so a listener may add or remove listeners
     * inside onChanged.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelViewChanges(Context context) {
        this(context, null);
    }

    public WheelViewChanges(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelViewChanges(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // DEFAULT_TEXT_SIZE (18 sp) converted to pixels; at a scaled density of 2.0 it becomes 36
        // px.
        TEXT_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                AbstractWheelTextAdapter.DEFAULT_TEXT_SIZE, getResources().getDisplayMetrics());
        scroller = new Scroller(context, new DecelerateInterpolator());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling or snap so the finger takes over at the
                // current offset; returning true lets the detector see the rest of the gesture.
                scroller.forceFinished(true);
                justifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous position minus the current one, so negating it gives a
                // positive delta when the finger moves down, matching scrollingOffset's sign.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                justifying = false;
                // The fling starts at y 0 with the vertical velocity. The ±Integer.MAX_VALUE/2
                // range leaves it effectively unbounded; the ends of a non-cyclic wheel are
                // enforced by doScroll instead.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                // The next animation frame calls computeScroll, which starts reading positions
                // from the Scroller.
                postInvalidateOnAnimation();
                return true;
            }
        });
        // Long-press detection is turned off, so a finger held still before dragging is still
        // treated as a scroll.
        gestureDetector.setIsLongpressEnabled(false);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        labelPaint.setColor(Color.BLACK);
    }

    /**
     * 文字数据
     */
    public void setAdapter(final WheelAdapter adapter) {
        // Wraps the text adapter in an AbstractWheelTextAdapter; passing null clears the data.
        setViewAdapter(adapter == null ? null : new AbstractWheelTextAdapter(getContext()) {
            @Override
            public int getItemsCount() {
                return adapter.getItemsCount();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return adapter.getItem(index);
            }

            @Override
            public android.view.View getItem(int index, View convertView, android.view.ViewGroup parent) {
                // The size is pushed on every call, so a later change to the public TEXT_SIZE
                // reaches the views on the next draw. itemHeight stays cached until the adapter is
                // set again.
                setTextSize(TEXT_SIZE);
                return super.getItem(index, convertView, parent);
            }
        });
    }

    /**
     * 项视图数据
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        this.viewAdapter = adapter;
        // Views cached for the old adapter must not be offered to the new one as convertView.
        itemViews.clear();
        // Forces the height to be re-measured from the new adapter's first item, and drops any
        // partial scroll.
        itemHeight = 0;
        scrollingOffset = 0;
        int count = getItemsCount();
        // Pulls currentItem down into the new range (0 when the adapter is empty). No listener is
        // notified here.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        // Width and height are measured from the items, so a new adapter needs a new layout pass.
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    /**
     * 当前项右侧显示的单位，如"年"
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前项（超出范围时循环滚轮取模，否则取边界），改变时通知监听
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (isCyclic) {
            // Floor modulo wraps negative indexes too: with 10 items, -3 becomes ((-3 % 10) + 10)
            // % 10 = 7. A non-cyclic wheel clamps instead, so -3 becomes 0 and 12 becomes 9.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        // Listeners are called only for a real change; setting the same index just redraws.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    // region 测量与绘制

    private View obtainItemView(int slot, int index) {
        // Offers the slot's cached view as convertView. If the adapter returns a different view it
        // replaces the cache; a null result leaves the cache as it was.
        View cached = itemViews.get(slot);
        View view = viewAdapter.getItem(index, cached, null);
        if (view != null && view != cached) {
            itemViews.put(slot, view);
        }
        return view;
    }

    private void measureItem(View view, int width) {
        // A positive width makes the view exactly as wide as the content area, so centred text is
        // centred in the wheel. A width of 0 lets the view pick its natural width, which is used
        // for sizing.
        int widthSpec = width > 0
                ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // These views get no layout pass from a parent, so they are measured and laid out at (0,0)
        // here before they are drawn.
        view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        // 12 dp of spacing is added once to the content height. For example, 50 px of content at
        // density 3.0 gives 50 + 36 = 86 px.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_SPACING_DP,
                getResources().getDisplayMetrics());
        int contentHeight = 0;
        if (getItemsCount() > 0) {
            // Measures item 0 in slot 0's cached view; onDraw refills that view with the centre
            // item before drawing it.
            View view = obtainItemView(0, 0);
            if (view != null) {
                measureItem(view, 0);
                contentHeight = view.getMeasuredHeight();
            }
        }
        // With no items, a null view or a zero-height view, the row height falls back to
        // TEXT_SIZE.
        if (contentHeight <= 0) {
            contentHeight = TEXT_SIZE;
        }
        itemHeight = contentHeight + spacing;
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            int contentWidth = 0;
            // Width is the widest of at most the first 100 items, which bounds the measuring cost.
            // Each item is measured in turn in slot 0's view.
            int count = Math.min(getItemsCount(), 100);
            for (int i = 0; i < count; i++) {
                View view = obtainItemView(0, i);
                if (view != null) {
                    measureItem(view, 0);
                    contentWidth = Math.max(contentWidth, view.getMeasuredWidth());
                }
            }
            if (label != null) {
                labelPaint.setTextSize(TEXT_SIZE);
                // The label's width is added twice. This leaves equal room on both sides, so the
                // items stay centred while the label sits to the right of the centre text.
                contentWidth += (int) labelPaint.measureText(label) * 2;
            }
            width = contentWidth + getPaddingLeft() + getPaddingRight();
            width = Math.max(width, getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Five rows plus padding; with 86 px rows this is 430 px before padding.
            height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
            height = Math.max(height, getSuggestedMinimumHeight());
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int h = getItemHeight();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // 5/2 + 1 = 3, so slots -3..3 draw seven rows. The extra row on each side lets rows slide
        // in during a scroll before they are fully visible.
        int half = visibleItems / 2 + 1;
        float centerTextWidth = 0;
        for (int slot = -half; slot <= half; slot++) {
            int index = currentItem + slot;
            if (isCyclic) {
                // A cyclic wheel wraps past the ends; a non-cyclic one leaves those slots blank.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            View view = obtainItemView(slot, index);
            if (view == null) {
                continue;
            }
            measureItem(view, contentWidth);
            // The centre band starts at centerY - h/2; each slot moves down one row, every row
            // shifts by scrollingOffset, and the last term centres the view within its row. With
            // height 430, h 86, a 50 px view, slot -1 and offset 20: 215 - 43 - 86 + 20 + 18 =
            // 124.
            float top = centerY - h / 2f + slot * h + scrollingOffset
                    + (h - view.getMeasuredHeight()) / 2f;
            int saveCount;
            // The centre row is drawn at full opacity, and its text width is kept for placing the
            // label. Other rows are drawn through a layer at alpha 110 of 255.
            if (slot == 0) {
                saveCount = canvas.save();
                centerTextWidth = textWidthOf(view);
            } else {
                saveCount = canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), SIDE_ITEM_ALPHA);
            }
            // The view was laid out at (0,0), so the canvas is moved to the row's position before
            // drawing.
            canvas.translate(getPaddingLeft(), top);
            view.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
        // 当前项的上下分隔线
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, linePaint);
        // The two lines mark the top and bottom edges of the centre band.
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, linePaint);
        // 单位
        if (label != null && label.length() > 0) {
            labelPaint.setTextSize(TEXT_SIZE);
            Paint.FontMetrics metrics = labelPaint.getFontMetrics();
            // The label starts 4 dp to the right of the centre text's right edge, assuming that
            // text is centred in the content width. With no text width found, it sits 4 dp right
            // of the content centre.
            float x = getPaddingLeft() + contentWidth / 2f + centerTextWidth / 2f
                    + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            // ascent is negative, so subtracting the midpoint of ascent and descent centres the
            // glyphs vertically on centerY.
            float baseline = centerY - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(label, x, baseline, labelPaint);
        }
    }

    private float textWidthOf(View view) {
        // Uses the view itself or the first TextView found depth-first, and measures its text with
        // that TextView's own paint.
        TextView textView = view instanceof TextView ? (TextView) view : findTextView(view);
        if (textView == null || textView.getText() == null) {
            return 0;
        }
        return textView.getPaint().measureText(textView.getText().toString());
    }

    /**
     * Depth-first search in child order; the first TextView found wins.
     */
    private TextView findTextView(View view) {
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        } else if (view instanceof TextView) {
            return (TextView) view;
        }
        return null;
    }

    // endregion

    // region 滚动

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even when the wheel is disabled or empty, so they do not fall
        // through to views behind it.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops scrolling parents from intercepting the vertical drag once it starts on the
            // wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // After a fling the Scroller is still running, so no snap starts here; computeScroll calls
        // onScrollFinished when the fling stops, and that starts the snap.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    /**
     * 按位移滚动：偏移每满一项高度，当前项就移动一项；不循环时在两端停住
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        int h = getItemHeight();
        if (count == 0 || h == 0) {
            return;
        }
        scrollingOffset += delta;
        // Integer division truncates toward zero, so only whole rows count. A positive offset
        // brings earlier items to the centre, so they are subtracted from currentItem. With h 86,
        // current 5 and offset 200: steps 2, pos 3, remaining offset 200 - 172 = 28.
        int steps = scrollingOffset / h;
        int pos = currentItem - steps;
        if (isCyclic) {
            pos = ((pos % count) + count) % count;
        } else {
            // At an end, steps is cut to the rows actually available. With current 1 and offset
            // 200: pos would be -1, so steps becomes 1, pos 0 and the offset is 114, which the
            // next check then clears.
            if (pos < 0) {
                steps = currentItem;
                pos = 0;
            } else if (pos >= count) {
                steps = currentItem - count + 1;
                pos = count - 1;
            }
        }
        int offset = scrollingOffset - steps * h;
        if (!isCyclic) {
            // 到了两端不再越过
            if ((pos == 0 && offset > 0) || (pos == count - 1 && offset < 0)) {
                offset = 0;
                // Reaching an end stops a fling at once. A running snap is left alone, because
                // onScrollFinished zeroes the offset when it ends.
                if (!justifying) {
                    scroller.forceFinished(true);
                }
            }
        }
        scrollingOffset = offset;
        if (pos != currentItem) {
            int old = currentItem;
            currentItem = pos;
            // One notification per call, carrying the first and last index, even when several rows
            // were passed in one delta.
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    /**
     * 滚到最近的一项
     */
    private void justify() {
        int h = getItemHeight();
        if (scrollingOffset == 0 || h == 0) {
            justifying = false;
            return;
        }
        int distance;
        // More than half a row away it moves on to the neighbouring row; otherwise it returns to
        // the current one. With h 86: offset 50 gives distance 36, so the offset reaches 86 and
        // doScroll turns that into one step; offset -30 gives distance 30.
        if (Math.abs(scrollingOffset) > h / 2) {
            distance = scrollingOffset > 0 ? h - scrollingOffset : -h - scrollingOffset;
        } else {
            distance = -scrollingOffset;
        }
        justifying = true;
        // startScroll begins at y 0, so lastScrollY must also restart at 0 for the first delta to
        // be correct.
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, JUSTIFY_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Runs during drawing while the Scroller is active, and turns its absolute y into a delta
        // since the previous frame.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // While the Scroller runs, each frame schedules the next one; the frame where it
            // finishes hands over to onScrollFinished.
            if (scroller.isFinished()) {
                onScrollFinished();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void onScrollFinished() {
        // After a snap the offset is forced to 0, which drops any rounding left by the animation.
        // After a fling a snap is started instead.
        if (justifying) {
            justifying = false;
            scrollingOffset = 0;
            invalidate();
        } else {
            justify();
        }
    }

    // endregion
}
