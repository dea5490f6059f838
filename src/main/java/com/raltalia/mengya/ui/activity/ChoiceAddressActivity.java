/*
 * Lists the user's saved addresses and lets the user pick one, add or edit an address, delete one,
 * or mark one as the default. The presenter delivers the list to showAddresses, and its onComplete
 * callback triggers a fresh load. A TypeHolder.SecondType event, which AddAddressActivity posts
 * after saving, also reloads the list. Tapping a row hands that address back to the caller under
 * addr_info with RESULT_OK and closes the screen.
 */
package com.raltalia.mengya.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.OnClick;

import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.base.BaseRVActivity;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.base.TypeHolder;
import com.raltalia.mengya.bean.AddressBean;
import com.raltalia.mengya.ui.contract.AddressContract;
import com.raltalia.mengya.ui.presenter.AddressPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoiceAddressActivity extends BaseRVActivity implements AddressContract.AddressView {

    AddressPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_address;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so reloadData gets events only while this
        // screen is alive.
        EventBus.getDefault().register(this);
        titleView.setText("地址选择");
    }

    @Override
    public void initData() {
        presenter.attachView(this);
        presenter.loadAddressList(TokenCache.getRequestParams());
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @OnClick
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.leftView:
                finish();
                break;
            case R.id.addressBtn:
                // Null extras open the add form rather than the edit form.
                AddAddressActivity.start(this, null);
                break;
        }
    }


    @Override
    public void showAddresses(final List<AddressBean.Datas> datas) {
        // A null list installs no adapter, so any rows already shown stay on screen.
        if (datas != null) {
            // Each answer installs a new adapter over the returned list, so a reload replaces
            // every row at once.
            initRecyclerView(new com.github.library.BaseQuickAdapter<AddressBean.Datas, com.github.library.BaseViewHolder>(R.layout.adapter_manager_address, datas) {
                @Override
                protected void convert(final com.github.library.BaseViewHolder helper, final AddressBean.Datas item) {
                    helper.setText(R.id.contact, item.getName() + "  " + item.getTel());
                    helper.setText(R.id.address, item.getRegion() + item.getAddress());
                    // The checkbox is checked only when is_mr is 1.
                    helper.setChecked(R.id.isDefault, item.getIs_mr() == 1);

                    helper.setOnClickListener(R.id.updateBtn, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            // A non-null bundle carrying update_address is what puts
                            // AddAddressActivity into edit mode.
                            bundle.putParcelable("update_address", item);
                            AddAddressActivity.start(activity, bundle);
                        }
                    });
                    helper.setOnClickListener(R.id.delBtn, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Deletion waits for the confirm button; the cancel button only closes
                            // the dialog.
                            new AlertDialog.Builder(activity).setMessage("确定删除该条地址信息吗？")
                                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            presenter.deleteAddress(item.getId(), TokenCache.getRequestParams());
                                        }
                                    }).setNegativeButton("取消", null).show();
                        }
                    });
                    helper.setOnClickListener(R.id.isDefault, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The new default appears once the list is loaded again.
                            presenter.setDefaultAddress(item.getId(), TokenCache.getRequestParams());
                        }
                    });

                    helper.setOnClickListener(R.id.parentView, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Returns the tapped address to the activity that started this one,
                            // then closes.
                            Intent intent = new Intent();
                            intent.putExtra("addr_info", item);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });


                }
            });
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void onComplete() {
        // Reloads the list after the presenter reports completion, so the rows match the latest
        // server state.
        presenter.loadAddressList(TokenCache.getRequestParams());
    }


    /**
     * Runs on the main thread for each SecondType event, such as the one AddAddressActivity posts
     * after saving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadData(TypeHolder.SecondType message) {
        presenter.loadAddressList(TokenCache.getRequestParams());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
