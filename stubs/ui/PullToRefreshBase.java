/*
 * Stand-in for the pull-to-refresh container ui.PullToRefreshBase (from an Android pull-to-refresh
 * library, not served by Maven Central): it holds one refreshable view. Dragging down while that
 * view is at its top, or doPullRefreshing, starts a pull-down refresh; dragging up at its end, or
 * (with scroll loading on) scrolling to its end, starts a pull-up load while there is more data.
 * The caller ends each with onPullDownRefreshComplete / onPullUpRefreshComplete. No header or
 * footer is drawn.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * A drag this far (in dp) starts a refresh.
     */
    private static final int PULL_DISTANCE_DP = 60;

    private final T refreshableView;
    private final int touchSlop;
    private OnRefreshListener<T> onRefreshListener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean scrollLoadEnabled;
    private boolean hasMoreData = true;
    private boolean pullDownRefreshing;
    private boolean pullUpRefreshing;
    private float downY;
    private boolean dragging;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Whether the refreshable view shows its first content at the top.
     */
    protected abstract boolean isReadyForPullDown();

    /**
     * Whether the refreshable view shows its last content at the bottom.
     */
    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoadEnabled = enabled;
    }

    public boolean isScrollLoadEnabled() {
        return scrollLoadEnabled;
    }

    /**
     * With no more data, pull-up loads stop.
     */
    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    /**
     * Starts a pull-down refresh after delayMillis, as if the user had pulled.
     */
    public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
        postDelayed(this::startPullDownRefresh, delayMillis);
    }

    public void onPullDownRefreshComplete() {
        pullDownRefreshing = false;
    }

    public void onPullUpRefreshComplete() {
        pullUpRefreshing = false;
    }

    private void startPullDownRefresh() {
        if (pullDownRefreshing || pullUpRefreshing) {
            return;
        }
        pullDownRefreshing = true;
        hasMoreData = true;
        if (onRefreshListener != null) {
            onRefreshListener.onPullDownToRefresh(this);
        }
    }

    protected void startPullUpRefresh() {
        if (pullDownRefreshing || pullUpRefreshing || !hasMoreData) {
            return;
        }
        pullUpRefreshing = true;
        if (onRefreshListener != null) {
            onRefreshListener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if ((dy > touchSlop && pullRefreshEnabled && isReadyForPullDown())
                        || (dy < -touchSlop && pullLoadEnabled && isReadyForPullUp())) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            float distance = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
            float dy = event.getY() - downY;
            if (action == MotionEvent.ACTION_UP) {
                if (dy >= distance) {
                    startPullDownRefresh();
                } else if (-dy >= distance) {
                    startPullUpRefresh();
                }
            }
        }
        return true;
    }
}
