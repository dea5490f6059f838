package com.raltalia.mengya.base;

import butterknife.BindView;

import com.github.library.b_2;
import com.raltalia.mengya.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.d.a_2;
import com.scwang.smartrefresh.layout.d.d_2;

/**
 * The fragment passes itself to the refresh layout as a listener and must implement the listener
 * interfaces.
 */
public abstract class BaseRVRefreshFragment<T1, T2> extends BaseRVFragment implements d_2 {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @Override
    public void initRecyclerView(b_2 quickAdapter) {
        super.initRecyclerView(quickAdapter);
        // The same cast object is passed to a() twice; which overload each call picks depends on
        // the layout's own code.
        refreshLayout.a((a_2) this);
        refreshLayout.a((a_2) this);
    }

}
