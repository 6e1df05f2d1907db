/*
 * Stand-in for SmartRefreshLayout 1.x's
 * com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener (1.x is not served by Maven
 * Central): told when the header is released and when it finishes; both do nothing unless
 * overridden.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class SimpleMultiPurposeListener {
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
    }

    public void onHeaderFinish(RefreshHeader header, boolean success) {
    }
}
