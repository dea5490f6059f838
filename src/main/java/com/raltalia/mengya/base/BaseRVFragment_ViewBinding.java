/*
 * Fills and clears the recycler view field of a list fragment; ButterKnife.bind(this, rootView) in
 * BaseFragment creates it.
 */
package com.raltalia.mengya.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;

public class BaseRVFragment_ViewBinding<T extends BaseRVFragment> implements Unbinder {

    protected T target;

    public BaseRVFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Throws when the fragment's layout has no R.id.recyclerView or it is not a RecyclerView,
        // so every such layout needs one.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) {
            // After the first unbind target is null, so unbinding twice throws rather than
            // silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.mRecyclerView = null;
            this.target = null;
        }
    }
}
