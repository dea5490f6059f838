package com.github.library;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * Stands in for the quick adapter library's view holder (obfuscated name c_2): finds the views of a row by id
 * and sets them.
 */
public class c_2 extends RecyclerView.u {

    private final SparseArray<View> views = new SparseArray<>();

    public c_2(View view) {
        super(view);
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
    public c_2 a(int viewId, CharSequence value) {
        TextView view = c(viewId);
        view.setText(value);
        return this;
    }

    /** setChecked. */
    public c_2 c(int viewId, boolean checked) {
        View view = c(viewId);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    /** setOnClickListener. */
    public c_2 a(int viewId, View.OnClickListener listener) {
        View view = c(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
