/*
 * Adds a bound SmartRefreshLayout to the list screen and makes subclasses implement the refresh
 * and load-more callbacks. initRecyclerView only delegates, and this class never registers the
 * screen as a listener on refreshLayout.
 */
package com.raltalia.mengya.base;

import butterknife.BindView;

import com.github.library.BaseQuickAdapter;
import com.raltalia.mengya.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public abstract class BaseRVRefreshActivity<T1, T2> extends BaseRVActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @Override
    public void initRecyclerView(BaseQuickAdapter quickAdapter) {
        super.initRecyclerView(quickAdapter);
    }


}
