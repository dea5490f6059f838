package com.scwang.smartrefresh.layout.listener;

/**
 * Stands in for the refresh layout library's refresh-and-load-more listener OnRefreshLoadmoreListener: both
 * listeners in one.
 */
public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
