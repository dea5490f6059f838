/*
 * Shows one exchange order. Each grabbed doll is a list row, and a footer holds the order number,
 * game codes, order code and status, plus courier and receiver details for shipped orders. start()
 * packs the order id and a gold flag into the Intent. initData reads them back, attaches this view
 * to the injected OrderDetailPresenter and requests the baby or gold detail. The presenter answers
 * through showOrderDetail, and onDestroy detaches the view again.
 */
package com.raltalia.mengya.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.base.BaseRVActivity;
import com.raltalia.mengya.bean.OrderDetailBean;
import com.raltalia.mengya.ui.contract.OrderDetailContract;
import com.raltalia.mengya.ui.presenter.OrderDetailPresenter;
import com.raltalia.mengya.views.image.ImageLoader;
import com.raltalia.mengya.base.TokenCache;

import javax.inject.Inject;

public class MyBabyDetailActivity extends BaseRVActivity implements OrderDetailContract.OrderDetailView {

	/**
	 * Set by injectComponent through DaggerMainComponent; initData calls attachView on it with no
	 * null check, so injection must already have run.
	 */
	@Inject
	OrderDetailPresenter presenter;

	TextView numView;
	TextView gameCodeView;
	TextView orderCodeView;
	TextView statusView;
	TextView mailView;
	View mailLayout;
	TextView contactView;
	TextView addressView;
	View addressLayout;

	String orderId;
	boolean isGold;

	/**
	 * The extra keys written here must match the ones initData reads back; isGold decides which
	 * detail request is sent.
	 */
	public static void start(Context context, String order_sn, boolean isGold) {
		Intent intent = new Intent(context, MyBabyDetailActivity.class);
		intent.putExtra("order_id", order_sn);
		intent.putExtra("order_is_gold", isGold);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_recyclerview;
	}

	@Override
	public void initView() {
		titleView.setText("详情");
	}

	@Override
	public void initData() {
		presenter.attachView(this);
		orderId = getIntent().getStringExtra("order_id");
		isGold = getIntent().getBooleanExtra("order_is_gold",false);
		// Cases: isGold true requests the gold detail, even with a null id. isGold false with an
		// id requests the baby detail. isGold false with a null id sends no request, so the list
		// stays empty.
		if (orderId != null&&!isGold) {
			presenter.loadExchangeBabyDetail(TokenCache.getRequestParams(), orderId);
		}else if(isGold){
			presenter.loadExchangeGoldDetail(TokenCache.getRequestParams(),orderId);
		}

	}

	@Override
	public void injectComponent(AppComponent appComponent) {
		DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
	}

	@OnClick
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.leftView:
			finish();
			break;
		}
	}

	@Override
	public void showOrderDetail(final OrderDetailBean.Order order) {
			// Rows are built from order.getGrabs(), one per grab, and every row shows a fixed x1
			// in its status column.
			BaseQuickAdapter<OrderDetailBean.Order.Grabs, BaseViewHolder> adapter = new BaseQuickAdapter<OrderDetailBean.Order.Grabs, BaseViewHolder>(R.layout.adapter_my_baby, order.getGrabs()) {
				@Override
				protected void convert(BaseViewHolder holder, OrderDetailBean.Order.Grabs item) {
					ImageLoader.loadCircleImage(activity, item.getImg(), (ImageView) holder.getView(R.id.img));
					holder.setText(R.id.title, item.getDoll_title());
					holder.setText(R.id.datetime, item.getGrab_time());
					holder.setText(R.id.status, "x1");
				}
			};
			new com.d.a.a.c.a_2<>(adapter);
			// The footer is inflated with no parent, so it has no layout params until they are set
			// below to -1 by -1, that is MATCH_PARENT in both directions.
			final View footView = View.inflate(activity, R.layout.footer_my_baby_detail, null);
			numView = (TextView) footView.findViewById(R.id.num);
			gameCodeView = (TextView) footView.findViewById(R.id.gameCode);
			orderCodeView = (TextView) footView.findViewById(R.id.orderCode);
			statusView = (TextView) footView.findViewById(R.id.status);
			mailView = (TextView) footView.findViewById(R.id.mail_tv);
			contactView = (TextView) footView.findViewById(R.id.contact);
			addressView = (TextView) footView.findViewById(R.id.address);
			mailLayout = footView.findViewById(R.id.mail_layout);
			addressLayout = footView.findViewById(R.id.address_layout);
			numView = (TextView) footView.findViewById(R.id.num);
			footView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
			// The footer is added to the adapter before initRecyclerView receives it, and the
			// field lookups above must run before the texts are set below.
			adapter.addFooterView(footView);
			initRecyclerView(adapter);
			numView.setText(order.getNum());
			StringBuilder gameCode = new StringBuilder();
			for (int i = 0; i < order.getGrabs().size(); i++) {
				if (i == order.getGrabs().size() - 1) {
					gameCode.append(order.getGrabs().get(i).getCode() + " ");
				} else {
					gameCode.append(order.getGrabs().get(i).getCode());
				}
			}
			gameCodeView.setText(gameCode.toString());
			orderCodeView.setText(order.getCode());
			// Gold orders always show 已兑换, whatever getStatus returns. Otherwise status 1 shows
			// 已发货 and reveals the mail and address rows, and any other value shows 待发货 with those
			// rows left as the layout defines them.
			if (isGold){
				statusView.setText("已兑换");
			}else if (order.getStatus() == 1) {
				statusView.setText("已发货");
				mailLayout.setVisibility(View.VISIBLE);
				addressLayout.setVisibility(View.VISIBLE);
				// A courier company X with number 123, for example, is shown as X/123; the contact
				// line joins name and phone with a space.
				mailView.setText(order.getCourier_company() + "/" + order.getCourier_number());
				contactView.setText(order.getReceiver_name() + " " + order.getReceiver_tel());
				addressView.setText(order.getReceiver_address());
			} else {
				statusView.setText("待发货");
			}
	}

	@Override
	public void showError() {

	}

	@Override
	public void onComplete() {

	}


	/**
	 * The null check covers a screen destroyed before injection filled presenter; otherwise the
	 * view is detached so later presenter callbacks do not reach it.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.detachView();
		}
	}
}
