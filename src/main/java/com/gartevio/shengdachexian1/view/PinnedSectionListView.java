package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose section rows stay pinned: while the list scrolls, the section row of the first
 * visible item is drawn at the top, and the next section row pushes it up as it arrives. Which
 * rows are sections is told by the adapter through PinnedSectionListAdapter.isItemViewTypePinned.
 * A tap on the pinned row counts as a tap on that section row.
 */
public class PinnedSectionListView extends ListView {

    /**
     * An adapter whose rows of some view types are section rows to pin.
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private OnScrollListener delegateOnScrollListener;

    /**
     * The pinned copy of the current section row, its adapter position (headers included) and how
     * far it is pushed up by the next section row.
     */
    private View pinnedView;
    private int pinnedPosition = -1;
    private int pinnedOffset;

    private final PointF touchDown = new PointF();
    private boolean touchOnPinned;

    private final OnScrollListener onScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (delegateOnScrollListener != null) {
                delegateOnScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (delegateOnScrollListener != null) {
                delegateOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinnedView(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context) {
        super(context);
        super.setOnScrollListener(onScrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(onScrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(onScrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // The list keeps its own listener and passes every call on to this one.
        delegateOnScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        pinnedView = null;
        pinnedPosition = -1;
    }

    private PinnedSectionListAdapter getPinnedAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    /**
     * @param position a list position, header views included
     */
    private boolean isPinned(int position) {
        PinnedSectionListAdapter adapter = getPinnedAdapter();
        int dataPosition = position - getHeaderViewsCount();
        if (adapter == null || dataPosition < 0 || dataPosition >= adapter.getCount()) {
            return false;
        }
        return adapter.isItemViewTypePinned(adapter.getItemViewType(dataPosition));
    }

    private void updatePinnedView(int firstVisibleItem, int visibleItemCount) {
        int section = -1;
        for (int p = firstVisibleItem; p >= getHeaderViewsCount(); p--) {
            if (isPinned(p)) {
                section = p;
                break;
            }
        }
        // Nothing to pin above the first section, or while the section row itself is still fully
        // in place at the top.
        View first = getChildAt(0);
        if (section < 0 || (section == firstVisibleItem && first != null && first.getTop() >= getPaddingTop())) {
            pinnedView = null;
            pinnedPosition = -1;
            invalidate();
            return;
        }
        if (section != pinnedPosition || pinnedView == null) {
            PinnedSectionListAdapter adapter = getPinnedAdapter();
            View view = adapter.getView(section - getHeaderViewsCount(), null, this);
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
            }
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            pinnedView = view;
            pinnedPosition = section;
        }
        // The next section row pushes the pinned one up once it reaches the pinned row's bottom.
        pinnedOffset = 0;
        int pinnedHeight = pinnedView.getMeasuredHeight();
        for (int i = 1; i < visibleItemCount; i++) {
            int position = firstVisibleItem + i;
            if (isPinned(position)) {
                View next = getChildAt(i);
                if (next != null) {
                    int distance = next.getTop() - getPaddingTop();
                    if (distance < pinnedHeight) {
                        pinnedOffset = distance - pinnedHeight;
                    }
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedView != null) {
            int save = canvas.save();
            canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            pinnedView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    private boolean isOnPinned(float x, float y) {
        if (pinnedView == null) {
            return false;
        }
        float top = getPaddingTop() + pinnedOffset;
        return y >= top && y < top + pinnedView.getMeasuredHeight()
                && x >= getPaddingLeft() && x < getWidth() - getPaddingRight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOnPinned = isOnPinned(ev.getX(), ev.getY());
                touchDown.set(ev.getX(), ev.getY());
                if (touchOnPinned) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchOnPinned) {
                    // A drag that starts on the pinned row scrolls the list as usual.
                    float slop = android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.abs(ev.getY() - touchDown.y) > slop) {
                        touchOnPinned = false;
                        MotionEvent down = MotionEvent.obtain(ev);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        down.setLocation(touchDown.x, touchDown.y);
                        super.dispatchTouchEvent(down);
                        down.recycle();
                        return super.dispatchTouchEvent(ev);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchOnPinned) {
                    touchOnPinned = false;
                    if (isOnPinned(ev.getX(), ev.getY()) && pinnedPosition >= 0) {
                        performItemClick(pinnedView, pinnedPosition, getItemIdAtPosition(pinnedPosition));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (touchOnPinned) {
                    touchOnPinned = false;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
