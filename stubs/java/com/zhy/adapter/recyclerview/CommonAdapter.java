package com.zhy.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stands in for the second adapter library's CommonAdapter: every item gets a row of one layout, filled by the
 * subclass's convert(holder, item, position).
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    private final int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        this.layoutId = layoutId;
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }
}
