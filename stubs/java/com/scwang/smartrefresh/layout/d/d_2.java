package com.scwang.smartrefresh.layout.d;

/**
 * Stands in for the refresh layout library's refresh-and-load-more listener (obfuscated name d.d_2): both
 * listeners in one.
 */
public interface d_2 extends c_2, a_2 {
}
