/*
 * Shows purchasable month cards and recharge cards in a two-column grid and starts a payment for
 * the chosen card. Loading is chained: initData asks for month cards, showMonthCards appends them
 * and asks for recharge cards, and showRechargeCards appends those and only then builds the
 * adapter with its pay footer. Payment goes from pay code to pay info to WXRequestTool.requestPay,
 * with the loading view covering each step.
 */
package com.raltalia.mengya.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltalia.mengya.R;
import com.raltalia.mengya.adapter.MultipleItemAdapter;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.base.BaseActivity;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.bean.InputCoinsBean;
import com.raltalia.mengya.bean.MultipleItem;
import com.raltalia.mengya.bean.PayCodeBean;
import com.raltalia.mengya.bean.PayInfoBean;
import com.raltalia.mengya.ui.contract.RechargeContract;
import com.raltalia.mengya.ui.presenter.PayPresenter;
import com.raltalia.mengya.utills.LiveHelper;
import com.raltalia.mengya.utills.TextViewUtils;
import com.raltalia.mengya.utills.ToastUtils;
import com.raltalia.mengya.views.decoration.DividerGridItemDecoration;
import com.raltalia.mengya.wxapi.WXRequestTool;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InputCoinsActivity extends BaseActivity implements RechargeContract.RechargeView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.leaveCoins)
    TextView leaveCoins;
    @Inject
    PayPresenter presenter;
    LiveHelper loading;
    /**
     * Public, and never assigned in this class. The pay button reads it, and while it is null the
     * button only shows a toast.
     */
    public InputCoinsBean.Cards selectedCard;
    /**
     * Shared by both card loads. Month cards are added first with itemType 1 and recharge cards
     * after them with itemType 2, and the adapter is given this list.
     */
    List<MultipleItem> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_coins;
    }

    @Override
    public void initView() {
        titleView.setText("充值娃娃币");
        rightView.setText("账单");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new DividerGridItemDecoration(this, R.drawable.shape_high_divide));
        recyclerView.setHasFixedSize(true);
        loading = new LiveHelper(this);
    }

    @Override
    public void initData() {
        TextViewUtils.setCoins(leaveCoins, UserActivity.userData.getIntegral());
        presenter.attachView(this);
        presenter.loadMonthCards(TokenCache.getRequestParams());
        // The loading view stays up across both card requests and is dismissed in
        // showRechargeCards or showError.
        loading.show();
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @OnClick({R.id.leftView, R.id.rightView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftView:
                finish();
                break;
            case R.id.rightView:
                startActivity(new Intent(this, BabyBillActivity.class));
                break;
        }
    }

    @Override
    public void showRechargeCards(List<InputCoinsBean.Cards> list) {
        loading.dismiss();
        // A null recharge list still builds the adapter, so the month cards and the pay footer are
        // still shown.
        if (list != null) {
            for (InputCoinsBean.Cards card : list) {
                MultipleItem item = new MultipleItem();
                item.itemType = 2;
                item.info = card;
                items.add(item);
            }
        }
        // The pay button reads selectedCard at click time, not when the footer is built, so it
        // always uses the latest selection.
        View footer = View.inflate(activity, R.layout.footer_input_coin, null);
        footer.findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedCard != null) {
                    loading.show();
                    // Month cards and ordinary cards use different pay-code endpoints. Both send
                    // the card's code along with the token params.
                    if (selectedCard.isMonthCard())
                        presenter.fetchPayCode("/app_api.php?c=Member&a=generateMemberCardPayCode&app_type=1", TokenCache.getRequestParams(), selectedCard.getCode());
                    else
                        presenter.fetchPayCode("/app_api.php?c=Member&a=generateCardPayCode&app_type=1", TokenCache.getRequestParams(), selectedCard.getCode());
                } else {
                    ToastUtils.showToast("请选择充值卡");
                }
            }
        });
        // A new adapter is built over the shared items list each time this runs.
        MultipleItemAdapter adapter = new MultipleItemAdapter(this, items);
        adapter.addFooterView(footer);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showMonthCards(List<InputCoinsBean.Cards> list) {
        for (InputCoinsBean.Cards card : list) {
            // The month-card flag is set here because the pay button uses it to choose the
            // endpoint.
            card.setMonthCard(true);
            MultipleItem item = new MultipleItem();
            item.itemType = 1;
            item.info = card;
            items.add(item);
        }
        // Starts the second load. showRechargeCards is what finally puts the grid on screen.
        presenter.loadRechargeCards(TokenCache.getRequestParams());
    }

    @Override
    public void showPayCode(PayCodeBean bean) {
        // The pay code is exchanged for pay parameters, and the loading view stays visible
        // meanwhile.
        presenter.fetchPayInfo(bean.getPay_code());
    }

    @Override
    public void showPayInfo(PayInfoBean.Params params) {
        loading.dismiss();
        // The loading view is dismissed before the parameters are handed to WXRequestTool.
        WXRequestTool.getInstance(this).requestPay(params);
    }

    @Override
    public void showError() {
        if (loading != null)
            loading.dismiss();
    }

    @Override
    public void onComplete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
    }
}
