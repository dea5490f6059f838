package com.scwang.smartrefresh.layout.constant;

/**
 * Stands in for the refresh layout library's state type RefreshState: idle, refreshing, or loading
 * more.
 */
public enum RefreshState {
    None,
    Refreshing,
    Loading
}
