/*
 * Stand-in for SmartRefreshLayout 1.x's
 * com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener (1.x is not served by Maven
 * Central): told of a refresh or a load-more, with the 1.x layout type.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
