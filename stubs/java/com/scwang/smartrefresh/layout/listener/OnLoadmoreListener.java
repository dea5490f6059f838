package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stands in for the refresh layout library's load-more listener OnLoadmoreListener.
 */
public interface OnLoadmoreListener {

    /** The layout has started loading more. */
    void onLoadmore(RefreshLayout refreshLayout);
}
