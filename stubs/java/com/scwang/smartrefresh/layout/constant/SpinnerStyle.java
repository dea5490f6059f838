package com.scwang.smartrefresh.layout.constant;

/**
 * Stands in for the refresh layout library's spinner style type SpinnerStyle: how a header or footer
 * moves with the content. No header or footer component is used, so only the plain style is there.
 */
public enum SpinnerStyle {
    Translate
}
