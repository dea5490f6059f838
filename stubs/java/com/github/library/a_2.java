package com.github.library;

import android.util.SparseIntArray;

import java.util.List;

/**
 * Stands in for the quick adapter library's multi-type adapter (obfuscated name a_2): each item names its row
 * type (com.github.library.c.a_2), and a(type, layout) gives the row layout of a type.
 */
public abstract class a_2<T extends com.github.library.c.a_2, K extends c_2> extends b_2<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public a_2(List<T> data) {
        super(0, data);
    }

    /** addItemType: rows of this type use this layout. */
    protected void a(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int index) {
        return data.get(index).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
