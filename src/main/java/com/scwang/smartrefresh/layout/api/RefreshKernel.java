package com.scwang.smartrefresh.layout.api;

/**
 * Kernel handle passed to components. getRefreshLayout returns the owning layout.
 */
public interface RefreshKernel {

    RefreshKernel a(int lg);

    int b();

    RefreshLayout getRefreshLayout();

}
