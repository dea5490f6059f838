package com.github.library.c;

/**
 * Stands in for the quick adapter library's multi-type item (obfuscated name c.a_2): an item that names its row
 * type.
 */
public interface a_2 {

    int getItemType();
}
