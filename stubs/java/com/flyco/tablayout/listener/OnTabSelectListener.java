package com.flyco.tablayout.listener;

/**
 * Stands in for the tab layout library's OnTabSelectListener.
 */
public interface OnTabSelectListener {

    /** Another tab was chosen. */
    void onTabSelect(int position);

    /** The chosen tab was tapped again. */
    void onTabReselect(int position);
}
