/*
 * Stand-in for ui.PullToRefreshListView (from an Android pull-to-refresh library, not served by
 * Maven Central): PullToRefreshBase around a ListView; with scroll loading on, reaching the end of
 * the list starts a pull-up load.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Puts a ListView in PullToRefreshBase: pull-down is allowed on an empty list or with the first
 * row at the top padding, pull-up with the last row inside the bottom padding, where an idle
 * scroll also loads if enabled.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (isScrollLoadEnabled() && scrollState == SCROLL_STATE_IDLE && isReadyForPullUp()) {
                    startPullUpRefresh();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView listView = getRefreshableView();
        if (listView.getCount() == 0) {
            return true;
        }
        return listView.getFirstVisiblePosition() == 0
                && (listView.getChildCount() == 0 || listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullUp() {
        ListView listView = getRefreshableView();
        int count = listView.getCount();
        if (count == 0) {
            return false;
        }
        int lastVisible = listView.getLastVisiblePosition();
        if (lastVisible < count - 1) {
            return false;
        }
        int childIndex = lastVisible - listView.getFirstVisiblePosition();
        return childIndex >= 0 && childIndex < listView.getChildCount()
                && listView.getChildAt(childIndex).getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }
}
