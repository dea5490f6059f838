/*
 * Shows a paged message list as the view of MessagePresenter. The refresh callback a sets page to
 * 1 and the load-more callback b adds one, and both send page together with the token params to
 * loadMessages. For page 1, showMessages builds a new adapter. For later pages it passes data to
 * adapter.b, and if a later page is empty it calls refreshLayout.setEnableLoadmore(false) and shows a no-more-data
 * toast.
 */
package com.raltalia.mengya.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.base.BaseRVRefreshActivity;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.bean.MessageBean;
import com.raltalia.mengya.ui.contract.MessageContract;
import com.raltalia.mengya.ui.presenter.MessagePresenter;
import com.raltalia.mengya.utills.ToastUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 消息页面
 */
public class MessageActivity extends BaseRVRefreshActivity implements MessageContract.MessageView {

    /**
     * MVP相关变量
     */
    @Inject
    MessagePresenter presenter;

    /**
     * RecycleView相关变量
     */
    int page;
    /**
     * Holds only the page-1 data. Later pages go through the adapter instead.
     */
    List<MessageBean.Messages> messages;

    /**
     * Rebuilt by each page-1 response and reused for later pages.
     */
    com.github.library.BaseQuickAdapter<MessageBean.Messages, com.github.library.BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_load_recyclerview;
    }

    @Override
    public void initView() {
        titleView.setText("消息");
        // The casts select the two listener interfaces this activity implements; its methods a and
        // b set the page number.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void initData() {
        presenter.attachView(this);
        refreshLayout.autoRefresh();
        presenter.initMessages(TokenCache.getParams());
    }

    @Override
    public void injectComponent(AppComponent component) {
        DaggerMainComponent.builder()
                .appComponent(component)
                .build()
                .inject(this);
    }

    @OnClick
    public void onClick(View view) {
        finish();
    }

    @Override
    public void showMessages(List<MessageBean.Messages> data) {
        // These checks run on every response, before the page branch.
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        // For example, after a refresh page is 1, so a new adapter replaces the list. After two
        // load-mores page is 3, and non-empty data goes to adapter.b.
        if (page == 1) {
            refreshLayout.setEnableLoadmore(true);
            // With null or empty data the previous messages list is kept, and the new adapter is
            // built over it.
            if (data != null && !data.isEmpty())
                messages = data;
            adapter = new com.github.library.BaseQuickAdapter<MessageBean.Messages, com.github.library.BaseViewHolder>(R.layout.adapter_message, messages) {
                @Override
                protected void convert(com.github.library.BaseViewHolder holder, MessageBean.Messages item) {
                    holder.setText(R.id.title, item.getTitle());
                    holder.setText(R.id.content, item.getRemark());
                    holder.setText(R.id.datetime, item.getCreate_time());
                }
            };
            initRecyclerView(adapter);
        } else {
            if (data != null && !data.isEmpty())
                adapter.addData(data);
            else {
                refreshLayout.setEnableLoadmore(false);
                ToastUtils.showMessage(getString(R.string.no_more_data));
            }
        }
    }

    @Override
    public void showError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();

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
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        page = 1;
        loadMessages();
    }

    @Override
    public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // An empty result never lowers page, so each further load-more asks for the next page
        // number.
        page += 1;
        loadMessages();
    }

    private void loadMessages() {
        // The body holds the token params plus page. page starts at 0 and is set by a or b before
        // this runs.
        Map<String, Object> body = TokenCache.getParams();
        body.put("page", page);
        presenter.loadMessages(body);
    }
}
