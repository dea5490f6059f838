package com.scwang.smartrefresh.layout.a;

import android.support.v4.view.u;
import android.support.v4.view.w;
import android.view.ViewGroup;

/**
 * Layout contract extending the two support nested-scrolling interfaces, so it can join nested
 * scroll chains.
 */
public interface h extends u, w {

    /**
     * Builder-style setters return the layout so calls can be chained.
     */
    h b(com.scwang.smartrefresh.layout.d.c_2 listener);

    boolean b(int y, float velocity);

    h c(int... primaryColors);

    h f(int rate);

    h g(int rate);

    ViewGroup getLayout();

    com.scwang.smartrefresh.layout.b.b_2 getState();

    boolean n();

    boolean o();

    boolean p();

    boolean q();

    boolean r();

    boolean s();

    boolean t();

    boolean u();

    boolean v();

    h w();


}
