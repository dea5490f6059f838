/*
 * Lets the user pick items from a server-supplied list of unexchanged grabs and then either mail
 * them to an address or trade them for coins. initData asks the presenter for the list, and
 * showNoExchangeBabyList builds the adapter and a footer form before requesting the default
 * address. That address, or one returned by ChoiceAddressActivity, fills addressId. Row clicks
 * keep selectedGrabs, selectedIds and the coin total in step, and the two footer buttons each
 * confirm in a dialog before calling the presenter. onExchangeSuccess posts EventBus events and
 * closes the screen.
 */
package com.raltalia.mengya.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.github.library.BaseViewHolder;
import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.base.BaseRVActivity;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.base.TypeHolder;
import com.raltalia.mengya.bean.AddressBean;
import com.raltalia.mengya.bean.DefaultAddressBean;
import com.raltalia.mengya.bean.OrderIdBean;
import com.raltalia.mengya.bean.OrderNoExchangeBabyBean;
import com.raltalia.mengya.ui.contract.OrderAddressContract;
import com.raltalia.mengya.ui.presenter.ExchangePresenter;
import com.raltalia.mengya.utills.LiveHelper;
import com.raltalia.mengya.utills.LogUtils;
import com.raltalia.mengya.utills.TextViewUtils;
import com.raltalia.mengya.utills.ToastUtils;
import com.raltalia.mengya.views.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class ExchangeActivity extends BaseRVActivity implements View.OnClickListener, OrderAddressContract.ExchangeView {

    @Inject
    ExchangePresenter presenter;
    /**
     * Holds the current selection in the order rows were ticked. The row handler adds and removes
     * the same bean object that was bound to that row.
     */
    List<OrderNoExchangeBabyBean.Grabs> selectedGrabs = new LinkedList<>();
    com.github.library.BaseQuickAdapter<OrderNoExchangeBabyBean.Grabs, BaseViewHolder> adapter = null;
    View choiceAddressLayout;
    TextView contactView;
    TextView addressView;
    TextView choiceView;
    TextView remarkView;
    /**
     * Comma-joined ids of selectedGrabs, rebuilt on every row toggle. It stays null until the
     * first toggle, but both submit paths return early while selectedGrabs is empty, so they never
     * read it while it is null.
     */
    StringBuilder selectedIds;
    /**
     * Set from the default address or from the ChoiceAddressActivity result. The mail path refuses
     * to submit while it is empty.
     */
    String addressId;
    String remarkText;
    Button sendBtn;
    View exchangeBtn;
    TextView leaveCoinsView;
    TextView goldView;
    TextView mailView;
    LiveHelper loading;
    /**
     * Set when the coin exchange is confirmed and cleared when the mail exchange is, so
     * onExchangeSuccess can post the extra FourthType event for the coin path only.
     */
    boolean coinExchange;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        titleView.setText("兑换");
        // leftView also gets a binding listener that calls onClickView. Both routes end in
        // finish(), so the back action closes the screen whichever listener is active.
        leftView.setOnClickListener(this);
        loading = new LiveHelper(this);
    }

    @Override
    public void initData() {
        presenter.attachView(this);
        // The list arrives through showNoExchangeBabyList, which then triggers the default-address
        // load.
        presenter.loadNoExchangeBabyList(TokenCache.getRequestParams());
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @OnClick(R.id.leftView)
    public void onClickView(View view) {
        finish();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choice_address_layout:
                Intent addressIntent = new Intent(this, ChoiceAddressActivity.class);
                // Request code 100 is the one onActivityResult checks before reading the chosen
                // address.
                startActivityForResult(addressIntent, 100);
                break;
            case R.id.send_btn:
                // Both checks run before the dialog is built, so the confirm handler can assume a
                // non-empty selection and a set address id.
                if (selectedGrabs.isEmpty()) {
                    ToastUtils.showToast("请选择想要兑换的娃娃");
                    break;
                }
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtils.showToast("请填写邮寄地址");
                    break;
                }
                remarkText = remarkView.getText().toString();
                remarkText = remarkText == null ? "" : remarkText;
                String msg;
                // With exactly one item, the message is formatted with TokenCache.postageCoins.
                // Any larger selection uses a fixed string with no argument.
                if (selectedGrabs.size() == 1)
                    msg = String.format(getResources().getString(R.string.send_need_mail_account), TokenCache.postageCoins);
                else msg = getResources().getString(R.string.send_no_mail_account);
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage(msg)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                coinExchange = false;
                                // The loading view stays up until onExchangeSuccess or showError
                                // dismisses it.
                                loading.show();
                                presenter.sendExchangeBabyData(TokenCache.getRequestParams(),
                                        selectedIds.toString(), addressId, remarkText);
                            }
                        }).setNegativeButton("取消", null)
                        .create().show();

                break;
            case R.id.exchange_btn:
                // The coin path needs only a selection, not an address, because
                // sendExchangeGoldData takes no address id.
                if (selectedGrabs.isEmpty()) {
                    ToastUtils.showToast("请选择想要兑换的娃娃");
                    break;
                }
                remarkText = remarkView.getText().toString();
                remarkText = remarkText == null ? "" : remarkText;
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("兑换金币以后，将无法进行实物兑换。")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Set before the request so that onExchangeSuccess can tell this
                                // path from the mail path.
                                coinExchange = true;
                                loading.show();
                                presenter.sendExchangeGoldData(TokenCache.getRequestParams(),
                                        selectedIds.toString(), remarkText);
                            }
                        }).setNegativeButton("取消", null)
                        .create().show();
                break;
            case R.id.leftView:
                finish();
                break;
        }
    }


    @Override
    public void showNoExchangeBabyList(List<OrderNoExchangeBabyBean.Grabs> list) {
        // A new adapter is built over the given list each time the list arrives.
        adapter = new com.github.library.BaseQuickAdapter<OrderNoExchangeBabyBean.Grabs, BaseViewHolder>(R.layout.adapter_exchange, list) {
            @Override
            protected void convert(BaseViewHolder helper, final OrderNoExchangeBabyBean.Grabs infos) {
                ImageView view = helper.getView(R.id.img);
                ImageLoader.loadCircleImage(activity, infos.getImg(), view);
                helper.setText(R.id.title, infos.getDoll_title());
                helper.setChecked(R.id.cb, infos.isCheck());
                helper.setOnClickListener(R.id.parentView, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        infos.setCheck(!infos.isCheck());
                        // The bean's flag and its list membership are flipped together, so they
                        // agree as long as only this handler changes them.
                        if (selectedGrabs.contains(infos))
                            selectedGrabs.remove(infos);
                        else selectedGrabs.add(infos);
                        // selectedIds and the total are rebuilt from scratch on every toggle
                        // rather than adjusted. For example, ticking ids 7 and then 3, worth 10
                        // and 5, gives "7,3" and a total of 15. Unticking 7 then gives "3" and 5.
                        selectedIds = new StringBuilder();
                        int total = 0;
                        for (int i = 0; i < selectedGrabs.size(); i++) {
                            LogUtils.debug("choiceInfos.get(i).getExchange_integral()=" + selectedGrabs.get(i).getExchange_integral());
                            total += selectedGrabs.get(i).getExchange_integral();
                            // A comma is appended after every id except the last, so the string
                            // never ends with a separator.
                            if (i != selectedGrabs.size() - 1) selectedIds.append(selectedGrabs.get(i).getId() + ",");
                            else selectedIds.append(selectedGrabs.get(i).getId());
                        }
                        // goldView belongs to the footer, which is inflated right after the
                        // adapter is created and before any row can be clicked.
                        goldView.setText(total + "");
                        adapter.notifyItemChanged(helper.getAdapterPosition());
                    }
                });
            }
        };
        initRecyclerView(adapter);
        View footerView = View.inflate(activity, R.layout.footer_exchange, null);
        // -1 for both dimensions is MATCH_PARENT.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // All footer views are looked up here, so these fields stay null until the list has
        // arrived. onClick, showDefaultAddress and onActivityResult depend on that order.
        choiceAddressLayout = footerView.findViewById(R.id.choice_address_layout);
        contactView = (TextView) footerView.findViewById(R.id.contact);
        addressView = (TextView) footerView.findViewById(R.id.address);
        choiceView = (TextView) footerView.findViewById(R.id.choice_tv);
        remarkView = (TextView) footerView.findViewById(R.id.remark_tv);
        leaveCoinsView = (TextView) footerView.findViewById(R.id.leaveCoins);
        goldView = (TextView) footerView.findViewById(R.id.gold_tv);
        mailView = (TextView) footerView.findViewById(R.id.mail_tv);
        sendBtn = (Button) footerView.findViewById(R.id.send_btn);
        exchangeBtn = footerView.findViewById(R.id.exchange_btn);
        // The footer controls share this activity's onClick switch and are told apart by view id.
        choiceAddressLayout.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
        exchangeBtn.setOnClickListener(this);
        adapter.addFooterView(footerView);
        mailView.setText(TokenCache.freePostageCount + "个以上包邮");
        TextViewUtils.setCoins(leaveCoinsView, UserActivity.userData.getIntegral());
        // Requested only after the footer exists, because showDefaultAddress writes into the
        // footer's views.
        presenter.loadDefaultAddress(TokenCache.getRequestParams());
    }

    @Override
    public void onExchangeSuccess(OrderIdBean info) {
        loading.dismiss();
        // FirstType is posted on every successful exchange, and FourthType only after a coin
        // exchange.
        EventBus.getDefault().post(new TypeHolder.FirstType());
        if (coinExchange) EventBus.getDefault().post(new TypeHolder.FourthType());
        finish();
    }


    @Override
    public void showDefaultAddress(DefaultAddressBean.Addr info) {
        choiceView.setText("");
        contactView.setText(info.getName() + " / " + info.getTel());
        addressView.setText(info.getAddress());
        // Storing the id is what lets the send button pass its address check.
        addressId = info.getId();
    }

    @Override
    public void showError() {
        // Only the loading view is dismissed. The selection and the form stay as they were, so the
        // user can submit again.
        if (loading != null)
            loading.dismiss();
    }

    @Override
    public void onComplete() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results leave the current address unchanged, and so does
        // a result without an addr_info extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            AddressBean.Datas bean = data.getParcelableExtra("addr_info");
            if (bean != null) {
                choiceView.setText("");
                contactView.setText(bean.getName() + " / " + bean.getTel());
                // Unlike the default address, a picked address is shown as its region followed by
                // the address.
                addressView.setText(bean.getRegion() + bean.getAddress());
                addressId = bean.getId();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view that was attached in initData.
        if (presenter != null)
            presenter.detachView();
    }
}
