package com.github.library.c;

/**
 * Stands in for the quick adapter library's MultiItemEntity: an item that names its row
 * type.
 */
public interface MultiItemEntity {

    int getItemType();
}
