package com.scwang.smartrefresh.layout.a;

/**
 * Kernel handle passed to components. The no-argument a() returns the owning layout.
 */
public interface g {

    g a(int lg);

    int b();

    h a();

}
