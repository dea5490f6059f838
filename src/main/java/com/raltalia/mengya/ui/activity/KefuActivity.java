/*
 * Shows the customer-service screen: it supplies its layout to BaseActivity and sets the title to
 * 客服, and its click handler, wired by KefuActivity_ViewBinding, closes the screen.
 */
package com.raltalia.mengya.ui.activity;

import butterknife.OnClick;

import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.base.BaseActivity;

/**
 * 客服页面
 */
public class KefuActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_kefu;
    }

    @Override
    public void initView() {
        titleView.setText("客服");
    }

    @Override
    public void initData() {

    }

    @Override
    public void injectComponent(AppComponent component) {

    }

    /**
     * The binding calls this for taps on the leftView view; all it does is finish the activity.
     */
    @OnClick
    public void onClick() {
        finish();
    }
}
