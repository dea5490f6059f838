package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

/**
 * Stands in for the refresh layout library's load-more listener (obfuscated name d.a_2).
 */
public interface a_2 {

    /** onLoadmore: the layout has started loading more. */
    void b(h refreshLayout);
}
