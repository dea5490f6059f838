package com.flyco.tablayout.a;

/**
 * Stands in for the tab layout library's OnTabSelectListener (obfuscated name a.b_2).
 */
public interface b_2 {

    /** onTabSelect: another tab was chosen. */
    void a(int position);

    /** onTabReselect: the chosen tab was tapped again. */
    void b(int position);
}
