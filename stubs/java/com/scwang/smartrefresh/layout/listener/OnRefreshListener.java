package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stands in for the refresh layout library's refresh listener OnRefreshListener.
 */
public interface OnRefreshListener {

    /** The layout has started refreshing. */
    void onRefresh(RefreshLayout refreshLayout);
}
