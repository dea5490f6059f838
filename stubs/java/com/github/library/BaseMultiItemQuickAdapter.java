package com.github.library;

import android.util.SparseIntArray;

import java.util.List;

/**
 * Stands in for the quick adapter library's BaseMultiItemQuickAdapter: each item names its row type
 * (com.github.library.c.MultiItemEntity), and addItemType(type, layout) gives the row layout of a type.
 */
public abstract class BaseMultiItemQuickAdapter<T extends com.github.library.c.MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    /** Rows of this type use this layout. */
    protected void addItemType(int type, int layoutResId) {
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
