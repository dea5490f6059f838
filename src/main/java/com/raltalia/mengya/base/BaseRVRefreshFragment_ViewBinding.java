/*
 * Fragment version of the refresh binding. The parent binds the recycler view first, then this
 * constructor binds R.id.refreshLayout, which is required in the layout.
 */
package com.raltalia.mengya.base;

import android.view.View;

import butterknife.internal.Utils;

import com.raltalia.mengya.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseRVRefreshFragment_ViewBinding<T extends BaseRVRefreshFragment> extends BaseRVFragment_ViewBinding<T> {

    public BaseRVRefreshFragment_ViewBinding(T fragment, View source) {
        super(fragment, source);
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is saved before super.unbind nulls this.target; without this copy,
        // refreshLayout could not be cleared.
        BaseRVRefreshFragment target = (BaseRVRefreshFragment) this.target;
        super.unbind();
        target.refreshLayout = null;
    }
}
