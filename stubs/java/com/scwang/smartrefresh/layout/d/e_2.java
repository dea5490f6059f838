package com.scwang.smartrefresh.layout.d;

/**
 * Stands in for the refresh layout library's base listener of its components (obfuscated name d.e_2); no
 * component is used, so it declares no member.
 */
public interface e_2 {
}
