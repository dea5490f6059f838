/*
 * Shows a live room's detail inside LiveActivity as two tabs: a WebView rendering the room's HTML
 * remark, and a pull-to-refresh list of recent catch records. Making the fragment visible starts
 * an automatic refresh, which resets to page 1 and asks the presenter for records, while pulling
 * up asks for the next page. The presenter answers through showRecords, which closes whichever
 * indicator is open and then either rebuilds or extends the list. The presenter is injected in
 * injectComponent, attached in initData and detached in onDestroy.
 */
package com.raltalia.mengya.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.base.BaseFragment;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.bean.LiveCatchListBean;
import com.raltalia.mengya.ui.activity.LiveActivity;
import com.raltalia.mengya.ui.contract.LiveCatchContract;
import com.raltalia.mengya.ui.presenter.LiveCatchPresenter;
import com.raltalia.mengya.views.decoration.DividerItemDecoration;
import com.raltalia.mengya.views.image.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class LiveDetailFragment extends BaseFragment implements LiveCatchContract.LiveCatchView,
        com.scwang.smartrefresh.layout.listener.OnLoadmoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    // recyclerview
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Filled by the Dagger component in injectComponent, and it must be set before initData calls
     * attachView on it.
     */
    LiveCatchPresenter presenter;
    /**
     * Host activity cast in initView, whose roomInfo supplies both the remark HTML and the room id
     * sent with every records request.
     */
    LiveActivity activity;

    // tab
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;
    String[] tabTitles = {"娃娃详情", "最近抓中记录"};

    // webview
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Page of the last request: onRefresh resets it to 1 and onLoadmore increments it, and
     * showRecords reads it to tell a first page from a later one.
     */
    int page;
    /**
     * List the adapter was built over, and later pages are appended to this same object in place
     * so the adapter keeps seeing it.
     */
    List<LiveCatchListBean.Records> records;
    com.zhy.adapter.recyclerview.CommonAdapter<LiveCatchListBean.Records> recordAdapter;
    /**
     * Records asked for per request, so the third page is requested as page 3 with size 20.
     */
    int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_detail;
    }

    @Override
    public void initView() {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        activity = (LiveActivity) getActivity();

        tabLayout.setTabData(tabTitles);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 shows the HTML detail and hides the list, and any other tab does the
                // reverse, so only one of the two is visible at a time.
                if (position == 0) {
                    webView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    webView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // 详情
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Renders the room's remark string as an HTML page, with the charset declared in the MIME
        // type.
        webView.loadData(activity.roomInfo.getRoom().getRemark(), "text/html; charset=UTF-8", null);


        // Pull-down and pull-up gestures call back into this fragment's onRefresh and onLoadmore.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);

        // vertical orientation
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                activity, LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

    }

    @Override
    public void initData() {
        presenter.attachView(this);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the list reloads from page 1 through onRefresh.
        if (isVisibleToUser) {
            refreshLayout.autoRefresh();
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        // Back button returns the host activity to its first page.
        activity.switchPage(0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        presenter.loadLiveCatches(TokenCache.getRequestParams(),activity.roomInfo.getRoom().getId(), page, pageSize);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // For example, after a refresh (page 1), two load-mores request page 3.
        page++;
        presenter.loadLiveCatches(TokenCache.getRequestParams(),activity.roomInfo.getRoom().getId(), page, pageSize);
    }

    @Override
    public void showError() {

    }

    @Override
    public void showRecords(List<LiveCatchListBean.Records> records) {

        // Only the indicator of the gesture that started the request is closed, and this runs
        // before the empty check, so an empty reply still closes it.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }

        // A null or empty result leaves the current list and adapter untouched.
        if (records != null && !records.isEmpty()) {

            // Page 1, or any page while no list is shown yet, replaces the list and builds a fresh
            // adapter over it; later pages append to that same list, which the adapter is then told
            // about.
            if (page == 1 || this.records == null) {
                this.records = records;

                recordAdapter = new com.zhy.adapter.recyclerview.CommonAdapter<LiveCatchListBean.Records>(activity,R.layout.adapter_live_record,this.records) {

                    @Override
                    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, LiveCatchListBean.Records item, int position) {
                        ImageView ivHeadimg = holder.getView(R.id.img);

                        // Each row shows the catcher's head image cropped to a circle, their
                        // nickname and the grab time.
                        ImageLoader.loadCircleImage(activity, item.getHeadimg(), ivHeadimg);

                        holder.setText(R.id.title, item.getNickname());
                        holder.setText(R.id.datetime, item.getGrab_time());
                    }
                };

                mRecyclerView.setAdapter(recordAdapter);
            } else {
                this.records.addAll(records);
                recordAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before injection has set the presenter.
        if (presenter != null) presenter.detachView();
    }

}
