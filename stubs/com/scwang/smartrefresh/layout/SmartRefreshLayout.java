/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout, not
 * served by Maven Central): the served 3.x kernel's SmartRefreshLayout under its 1.x name, taking
 * the 1.x listener types and passing this layout (as the 1.x RefreshLayout) to them.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.lang.reflect.Proxy;

/**
 * Wraps the served 3.x layout as the 1.x RefreshLayout and adapts the 1.x listeners to it. A
 * multi-purpose listener here hears only header release and header finish, with the header passed
 * as a 1.x RefreshHeader. In 1.x, that listener is also told of header and footer moves, footer
 * events, state changes, refreshes and load-mores.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        super.setOnRefreshLoadMoreListener(listener == null ? null
                : new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                        listener.onRefresh(SmartRefreshLayout.this);
                    }

                    @Override
                    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                        listener.onLoadMore(SmartRefreshLayout.this);
                    }
                });
        return this;
    }

    public RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        super.setOnMultiListener(listener == null ? null : new SimpleMultiListener() {
            @Override
            public void onHeaderReleased(com.scwang.smart.refresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight) {
                listener.onHeaderReleased(asOldHeader(header), headerHeight, maxDragHeight);
            }

            @Override
            public void onHeaderFinish(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean success) {
                listener.onHeaderFinish(asOldHeader(header), success);
            }
        });
        return this;
    }

    /**
     * The header under its 1.x type: itself when it is one, else a view of it through that type.
     */
    private static RefreshHeader asOldHeader(com.scwang.smart.refresh.layout.api.RefreshHeader header) {
        if (header == null || header instanceof RefreshHeader) {
            return (RefreshHeader) header;
        }
        return (RefreshHeader) Proxy.newProxyInstance(RefreshHeader.class.getClassLoader(),
                new Class<?>[]{RefreshHeader.class}, (proxy, method, args) -> method.invoke(header, args));
    }
}
