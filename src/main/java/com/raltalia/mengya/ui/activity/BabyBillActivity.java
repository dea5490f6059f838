/*
 * Shows a paged, pull-to-refresh list of integral records. A refresh resets page to 1 and a
 * load-more raises it by one; both send page and a page size of 20 to the presenter, whose answer
 * returns through showRecords. The first page-1 answer builds the adapter with a header showing
 * the user's balance. Later page-1 answers replace the adapter's data, while later pages are
 * appended or turn load-more off.
 */
package com.raltalia.mengya.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.OnClick;

import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.base.BaseRVRefreshActivity;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.bean.BabyBillBean;
import com.raltalia.mengya.ui.contract.BabyBillContract;
import com.raltalia.mengya.ui.presenter.BabyBillPresenter;
import com.raltalia.mengya.utills.TextViewUtils;
import com.raltalia.mengya.utills.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BabyBillActivity extends BaseRVRefreshActivity implements BabyBillContract.BabyBillView {
    BabyBillPresenter presenter;
    TextView leaveCoinsView;
    int pageSize = 20;
    /**
     * Set to 1 by a refresh and raised before each load-more request, so the second load-more asks
     * for page 3.
     */
    int page;
    /**
     * Holds the first page's rows; an empty or null first page keeps the rows already held.
     */
    List<BabyBillBean.Records> records = new ArrayList<>();
    com.github.library.BaseQuickAdapter<BabyBillBean.Records, com.github.library.BaseViewHolder> adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_load_recyclerview;
    }

    @Override
    public void initData() {
        presenter.attachView(this);
        // autoRefresh fires onRefresh through the listener set in initView, and onRefresh sends
        // the page-1 request.
        refreshLayout.autoRefresh();
    }



    /**
     * Stops both the refresh and the load-more animation, since the failed request could have been
     * either one.
     */
    @Override
    public void showError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void showRecords(List<BabyBillBean.Records> newRecords) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }

        // A first page switches load-more back on, since an earlier empty page may have turned it
        // off.
        if (page == 1) {
            refreshLayout.setEnableLoadmore(true);
            if (newRecords != null && !newRecords.isEmpty()) {
                records = newRecords;
            }

            // The adapter and header are built only on the first page-1 answer; the header's
            // balance is read from UserActivity.userData at that moment and nothing here updates
            // it afterwards.
            if (adapter == null) {
                final int red = ContextCompat.getColor(this, R.color.red);
                final int green = ContextCompat.getColor(this, R.color.adapter_home_status_green);
                initRecyclerView(adapter = new com.github.library.BaseQuickAdapter<BabyBillBean.Records, com.github.library.BaseViewHolder>(R.layout.adapter_baby_bill, records) {
                    @Override
                    protected void convert(com.github.library.BaseViewHolder helper, BabyBillBean.Records item) {
                        helper.setText(R.id.title, item.getRemark());
                        helper.setText(R.id.datetime, item.getCreate_time());
                        TextView moneyView = helper.getView(R.id.money);
                        // A negative amount is shown in red with its own minus sign, so -5 shows
                        // as -5; zero and above are shown in green with a plus sign, so 10 shows
                        // as +10 and 0 as +0.
                        if (item.getIntegral() < 0) {
                            moneyView.setTextColor(red);
                            moneyView.setText("" + item.getIntegral());
                        } else {
                            moneyView.setTextColor(green);
                            moneyView.setText("+" + item.getIntegral());
                        }
                    }
                });
                View header = LayoutInflater.from(this).inflate(R.layout.header_baby_bill, null, false);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                header.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                leaveCoinsView = (TextView) header.findViewById(R.id.leaveCoins);
                TextViewUtils.showIntegral(leaveCoinsView, UserActivity.userData.getIntegral());
                adapter.addHeaderView(header);
            } else {
                adapter.setNewData(records);
            }
        } else {
            // A later page with rows is appended; an empty or null page marks the end, so
            // load-more is switched off and a no-more-data toast is shown.
            if (newRecords != null && !newRecords.isEmpty()) {
                adapter.addData(newRecords);
            } else {
                refreshLayout.setEnableLoadmore(false);
                ToastUtils.showToast(getString(R.string.no_more_data));
            }
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestRecords();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        requestRecords();
    }

    /**
     * Adds page and pagenum to the token request params, for example page 2 and pagenum 20 after
     * the first load-more.
     */
    private void requestRecords() {
        Map<String, Object> requestParams = TokenCache.getRequestParams();
        requestParams.put("page", page);
        requestParams.put("pagenum", pageSize);
        presenter.loadBabyBill(requestParams);
    }


    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }


    @Override
    public void initView() {
        titleView.setText("娃娃币账单");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    /**
     * Bound only to leftView, so it acts as the back button.
     */
    @OnClick
    public void onClick(View view) {
        finish();
    }
}
