/*
 * Fragment version of the list setup, with the same layout manager, divider and empty-view steps.
 * It uses the host stored by BaseFragment.onCreateView as its context. mRecyclerView is bound in
 * onViewCreated, so initRecyclerView belongs after that point, such as in initView.
 */
package com.raltalia.mengya.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.github.library.BaseQuickAdapter;
import com.raltalia.mengya.R;
import com.raltalia.mengya.views.decoration.DividerItemDecoration;

public abstract class BaseRVFragment<T1, T2> extends BaseFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public void initRecyclerView(BaseQuickAdapter quickAdapter) {
        if (mRecyclerView != null) {
            // activity is assigned in onCreateView and is null before it.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Repeated calls stack further dividers on the same list.
            mRecyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setHasFixedSize(true);
        }
        // No items yet: show the empty placeholder layout
        if (quickAdapter.getItemCount() == 0) {
            // The placeholder is added only when the adapter starts empty; the count is not
            // checked again later.
            quickAdapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_layout, mRecyclerView, false));
        }
        mRecyclerView.setAdapter(quickAdapter);
    }
}
