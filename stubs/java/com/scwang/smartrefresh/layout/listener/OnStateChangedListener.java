package com.scwang.smartrefresh.layout.listener;

/**
 * Stands in for the refresh layout library's base listener of its components, OnStateChangedListener; no
 * component is used, so it declares no member.
 */
public interface OnStateChangedListener {
}
