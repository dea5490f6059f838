/*
 * Row type for a multi-type adapter. getItemType returns the public itemType field, set to HEADER
 * (1) or CONTENT (2), and info carries a card for the row.
 */
package com.raltalia.mengya.bean;

import com.github.library.c.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {
    public static final int HEADER = 1;
    public static final int CONTENT = 2;

    public int itemType;
    public InputCoinsBean.Cards info;

    @Override
    public int getItemType() {
        return itemType;
    }
}
