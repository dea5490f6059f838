package com.d.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stands in for the second adapter library's common adapter (obfuscated name a_2): every item gets a row of one
 * layout, filled by the subclass's a(holder, item, position).
 */
public abstract class a_2<T> extends b_2<T> {

    private final int layoutId;

    public a_2(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        this.layoutId = layoutId;
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }
}
