package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

/**
 * Stands in for the refresh layout library's refresh listener (obfuscated name d.c_2).
 */
public interface c_2 {

    /** onRefresh: the layout has started refreshing. */
    void a(h refreshLayout);
}
