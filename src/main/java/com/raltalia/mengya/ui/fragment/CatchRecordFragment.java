/*
 * Shows one page after another of catch records in a pull-to-refresh list, with the `mode`
 * argument choosing between showing whether each catch succeeded and showing its exchange state. A
 * refresh sets pageNo to 1 and a load-more raises it, and both ask the presenter for that page.
 * The presenter answers through showRecords, which replaces the list for page 1 and appends for
 * later pages, or through showError. initData calls attachView, so the presenter must already have
 * been injected by injectComponent. An EventBus subscription reloads the list, and onDestroy
 * undoes the registration and the attach.
 */
package com.raltalia.mengya.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.base.BaseRVRefreshFragment;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.base.TypeHolder;
import com.raltalia.mengya.bean.CatchRecordBean;
import com.raltalia.mengya.ui.activity.ExchangeActivity;
import com.raltalia.mengya.ui.activity.MyBabyDetailActivity;
import com.raltalia.mengya.ui.contract.CatchRecordContract;
import com.raltalia.mengya.ui.presenter.CatchRecordPresenter;
import com.raltalia.mengya.utills.ToastUtils;
import com.raltalia.mengya.views.image.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CatchRecordFragment extends BaseRVRefreshFragment implements CatchRecordContract.CatchRecordView,
        com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener {
    /**
     * Package-private so CatchRecordFragment_MembersInjector can assign it.
     */
    CatchRecordPresenter presenter;
    BaseQuickAdapter<CatchRecordBean.Records, BaseViewHolder> adapter;
    /**
     * Page number of the last request; it stays 0 until the first refresh sets it to 1.
     */
    private int pageNo;
    /**
     * Filled from the fragment arguments in initData. It is sent with every request and also picks
     * the row labels and the click behaviour.
     */
    private int mode = 0;
    /**
     * Backing list handed to the adapter when it is first built.
     */
    private List<CatchRecordBean.Records> records = new ArrayList<>();
    /**
     * Sent with every request as the page size, 20 records.
     */
    private int pageSize = 20;

    /**
     * Keeps mode in the argument Bundle, so the value is restored with the fragment rather than
     * held only in a field.
     */
    public static CatchRecordFragment newInstance(int mode) {
        CatchRecordFragment fragment = new CatchRecordFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_load_recyclerview;
    }

    @Override
    public void initView() {
        // Matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void initData() {
        // Needs the fragment to have been made by newInstance, since getArguments() is otherwise
        // null.
        mode = getArguments().getInt("mode");
        presenter.attachView(this);
        // Starts the refresh animation and calls onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Building the component and injecting assigns the presenter field through the members
        // injector.
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }


    @Override
    public void showRecords(List<CatchRecordBean.Records> list) {
        // Closes whichever indicator started this request, so the same method serves both refresh
        // and load-more.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        // Page 1 means a refresh result, so the list is replaced instead of extended.
        if (pageNo == 1) {
            // A null or empty first page leaves records holding the earlier list.
            if (list != null && !list.isEmpty()) {
                records = list;
            }
            // Turns load-more back on, because an earlier empty page may have turned it off.
            refreshLayout.setEnableLoadmore(true);
            // The adapter is built only once; later refreshes go through setNewData.
            if (adapter == null) {
                // Colors are resolved once here and captured by every row bind.
                final int redColor = ContextCompat.getColor(context, R.color.red);
                final int greenColor = ContextCompat.getColor(context, R.color.adapter_home_dot_green_bound);
                adapter = new BaseQuickAdapter<CatchRecordBean.Records, BaseViewHolder>(R.layout.adapter_my_baby, records) {
                    @Override
                    protected void convert(final BaseViewHolder holder, final CatchRecordBean.Records item) {
                        ImageLoader.load(CatchRecordFragment.this.context, item.getImg(), ((ImageView) holder.getView(R.id.img)));
                        holder.setText(R.id.title, item.getDoll_title());
                        holder.setText(R.id.datetime, item.getGrab_time());
                        TextView statusTv = holder.getView(R.id.status);
                        int is_success = item.getIs_success();
                        int exchange_mode = item.getExchange_mode();
                        // Mode 1 shows the exchange state in green: 0 is not exchanged, 1 is
                        // exchanged for an item and 2 is exchanged for coins. Every other mode
                        // shows whether the catch succeeded, in green or red.
                        if (mode == 1) {
                            statusTv.setTextColor(greenColor);
                            switch (exchange_mode) {
                                case 0:
                                    statusTv.setText("未兑换");
                                    break;
                                case 1:
                                    statusTv.setText("已兑换实物");
                                    break;
                                case 2:
                                    statusTv.setText("已兑换金币");
                                    break;
                            }
                        } else {
                            if (is_success == 1) {
                                statusTv.setTextColor(greenColor);
                                statusTv.setText("抓取成功");

                            } else {
                                statusTv.setTextColor(redColor);
                                statusTv.setText("抓取失败");
                            }
                        }

                        // In mode 0 a tap does nothing. Otherwise exchange_mode 0 opens
                        // ExchangeActivity, 1 opens the detail screen with false, and any other
                        // value opens it with true. In each case the order id is passed as a
                        // string by adding "".
                        holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(mode != 0) {
                                    if (item.getExchange_mode() == 0) {

                                        CatchRecordFragment.this.context.startActivity(new Intent(CatchRecordFragment.this.context, ExchangeActivity.class));
                                    } else if (item.getExchange_mode() == 1) {
                                        MyBabyDetailActivity.start(CatchRecordFragment.this.context, item.getExchange_order_id() + "", false);
                                    } else {
                                        MyBabyDetailActivity.start(CatchRecordFragment.this.context, item.getExchange_order_id() + "", true);
                                    }
                                }
                            }
                        });


                    }
                };
                // Hands the new adapter to the base class to attach to the list.
                initRecyclerView(adapter);

            } else {
                // Later refreshes swap in the new page instead of rebuilding the adapter.
                adapter.setNewData(list);
            }
        } else {
            // Example with 45 records and a page size of 20: pages 1 and 2 are full, page 3
            // appends 5, and page 4 comes back empty, which turns load-more off and shows the
            // no-more-data toast.
            if (list != null && !list.isEmpty()) {
                adapter.addData(list);
            } else {
                refreshLayout.setEnableLoadmore(false);
                ToastUtils.show(getString(R.string.no_more_data));
            }
        }

    }

    @Override
    public void showError() {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (refreshLayout.isLoading()) {
            pageNo--;
        }
        // Both indicators are closed whichever one was running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        ToastUtils.show(getString(R.string.service_error));
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // pageNo is increased before the request; showError undoes it if the request fails.
        pageNo++;
        presenter.loadCatchRecords(TokenCache.getRequestParams(), pageNo, mode, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Back to 1 so showRecords takes the replace branch.
        pageNo = 1;
        presenter.loadCatchRecords(TokenCache.getRequestParams(), pageNo, mode, pageSize);
    }

    //兑换后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchange(TypeHolder.FirstType type) {
        // Runs onRefresh and reloads from page 1; the subscription is delivered on the main
        // thread, so the UI can be touched here.
        refreshLayout.autoRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            // Stops the presenter from calling back into a destroyed view.
            presenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }
}
