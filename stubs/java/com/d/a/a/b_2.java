package com.d.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.d.a.a.a.c_2;

import java.util.List;

/**
 * Stands in for the second adapter library's base adapter (obfuscated name b_2): rows over a list of items, each
 * row telling the listener set by a(listener) when it is tapped or long-pressed.
 */
public abstract class b_2<T> extends RecyclerView.Adapter<c_2> {

    /** OnItemClickListener: a(...) on a tap, b(...) on a long press (true when it used the press). */
    public interface a_2 {

        void a(View view, RecyclerView.u holder, int position);

        boolean b(View view, RecyclerView.u holder, int position);
    }

    protected final Context mContext;
    protected final List<T> mDatas;
    private a_2 onItemClickListener;

    public b_2(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /** setOnItemClickListener. */
    public void a(a_2 listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int a() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /** Makes the row view of a new holder. */
    protected abstract View createItemView(ViewGroup parent, int viewType);

    /** convert: fills the row of an item. */
    protected abstract void a(c_2 holder, T item, int position);

    @Override
    public c_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        final c_2 holder = new c_2(mContext, createItemView(parent, viewType));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.a(v, holder, holder.d());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemClickListener != null && onItemClickListener.b(v, holder, holder.d());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(c_2 holder, int position) {
        a(holder, mDatas.get(position), position);
    }
}
