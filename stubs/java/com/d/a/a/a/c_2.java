package com.d.a.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Stands in for the second adapter library's view holder (obfuscated name a.c_2): finds the views of a row by id
 * and sets them.
 */
public class c_2 extends RecyclerView.u {

    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    public c_2(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    /** getView: the row's view with this id. */
    @SuppressWarnings("unchecked")
    public <V extends View> V c(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    /** setText. */
    public c_2 a(int viewId, String text) {
        TextView view = c(viewId);
        view.setText(text);
        return this;
    }
}
