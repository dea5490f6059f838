/*
 * Fills and clears the recycler view field of a list screen. ButterKnife.bind builds this object
 * and returns it as the screen's Unbinder.
 */
package com.raltalia.mengya.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;

public class BaseRVActivity_ViewBinding<T extends BaseRVActivity> implements Unbinder {

    protected T target;

    public BaseRVActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Throws if the layout lacks R.id.recyclerView or that view is not a RecyclerView, so
        // every layout used by such a screen must contain one.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // target is nulled by the first unbind, so a second call throws instead of passing
        // quietly.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.mRecyclerView = null;
            this.target = null;
        }
    }
}
