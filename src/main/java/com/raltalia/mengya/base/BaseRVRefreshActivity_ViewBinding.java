/*
 * Extends the list binding with the refresh layout field. The parent constructor binds the
 * recycler view before this one binds refreshLayout.
 */
package com.raltalia.mengya.base;

import android.view.View;

import butterknife.internal.Utils;

import com.raltalia.mengya.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseRVRefreshActivity_ViewBinding<T extends BaseRVRefreshActivity> extends BaseRVActivity_ViewBinding<T> {

    public BaseRVRefreshActivity_ViewBinding(T target, View source) {
        super(target, source);
        // A missing R.id.refreshLayout, or a view of another type, makes binding throw.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // target is read before super.unbind because the parent sets this.target to null; read
        // afterwards it would be null.
        BaseRVRefreshActivity target = (BaseRVRefreshActivity) this.target;
        super.unbind();
        target.refreshLayout = null;
    }
}
