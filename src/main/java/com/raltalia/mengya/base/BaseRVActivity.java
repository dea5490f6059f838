/*
 * Base screen for a vertical list bound to R.id.recyclerView. initRecyclerView sets the layout
 * manager, dividers and an empty placeholder, then attaches the adapter. The field is filled by
 * the bind step in BaseActivity.onCreate, so the method has to run after it, for example from
 * initView.
 */
package com.raltalia.mengya.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.github.library.BaseQuickAdapter;
import com.raltalia.mengya.R;
import com.raltalia.mengya.views.decoration.DividerItemDecoration;

public abstract class BaseRVActivity<T1, T2> extends BaseActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public void initRecyclerView(BaseQuickAdapter quickAdapter) {
        if (mRecyclerView != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Each call adds another decoration, so calling initRecyclerView twice on the same
            // list draws every divider twice.
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            mRecyclerView.setLayoutManager(linearLayoutManager);
            // Tells RecyclerView that adapter changes do not alter the list's own size.
            mRecyclerView.setHasFixedSize(true);
        }
        // No items yet: show the empty placeholder layout
        if (quickAdapter.getItemCount() == 0) {
            // The layout is inflated against the list for its layout params but is not attached.
            // The item count is checked only here, so an adapter that already holds items gets no
            // empty view.
            quickAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_layout, mRecyclerView, false));
        }
        mRecyclerView.setAdapter(quickAdapter);
    }
}
