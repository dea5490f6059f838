package com.d.a.a.c;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Stands in for the second adapter library's wrapper adapter (obfuscated name c.a_2): it shows the rows of the
 * adapter it wraps, handing every call on to it.
 */
public class a_2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter inner;

    public a_2(RecyclerView.Adapter adapter) {
        this.inner = adapter;
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        inner.onBindViewHolder(holder, position);
    }

    @Override
    public int getSpanSize(int position, int spanCount) {
        return inner.getSpanSize(position, spanCount);
    }
}
