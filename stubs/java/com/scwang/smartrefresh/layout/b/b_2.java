package com.scwang.smartrefresh.layout.b;

/**
 * Stands in for the refresh layout library's state type (obfuscated name b.b_2): idle, refreshing, or loading
 * more.
 */
public enum b_2 {
    None,
    Refreshing,
    Loading
}
