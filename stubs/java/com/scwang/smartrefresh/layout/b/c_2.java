package com.scwang.smartrefresh.layout.b;

/**
 * Stands in for the refresh layout library's spinner style type (obfuscated name b.c_2): how a header or footer
 * moves with the content. No header or footer component is used, so only the plain style is there.
 */
public enum c_2 {
    Translate
}
