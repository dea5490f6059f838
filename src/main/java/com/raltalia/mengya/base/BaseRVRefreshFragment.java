package com.raltalia.mengya.base;

import butterknife.BindView;

import com.github.library.BaseQuickAdapter;
import com.raltalia.mengya.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * The fragment passes itself to the refresh layout as a listener and must implement the listener
 * interfaces.
 */
public abstract class BaseRVRefreshFragment<T1, T2> extends BaseRVFragment implements OnRefreshLoadmoreListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @Override
    public void initRecyclerView(BaseQuickAdapter quickAdapter) {
        super.initRecyclerView(quickAdapter);
        // The fragment is passed once as the refresh listener and once as the load-more listener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

}
