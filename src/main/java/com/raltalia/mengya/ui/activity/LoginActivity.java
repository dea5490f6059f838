/*
 * Runs the WeChat login screen as the view side of WxLoginPresenter. initData wipes stored
 * preferences and attaches the presenter. The button asks the presenter to log in with WeChat, and
 * the presenter calls back into loginByWeChat to send the WeChat request. When the activity
 * resumes and WXEntryActivity.userInfo is set, that data is passed to the presenter's login. On
 * success the token and timestamp are stored, MainActivity is opened and this screen closes.
 */
package com.raltalia.mengya.ui.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.base.BaseActivity;
import com.raltalia.mengya.bean.LoginInfo;
import com.raltalia.mengya.ui.contract.WxLoginContract;
import com.raltalia.mengya.ui.presenter.WxLoginPresenter;
import com.raltalia.mengya.utills.LiveHelper;
import com.raltalia.mengya.utills.PreferenceHelper;
import com.raltalia.mengya.utills.ToastUtils;
import com.raltalia.mengya.wxapi.WXEntryActivity;
import com.raltalia.mengya.wxapi.WXRequestTool;

import javax.inject.Inject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements WxLoginContract.WxLoginView {

    /**
     * MVP相关变量
     */
    @Inject
    WxLoginPresenter loginPresenter;

    /**
     * 其他变量
     */
    LiveHelper loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Clears all saved preferences, so any earlier token is gone before a new login starts.
        PreferenceHelper.getInstance().clear();
        loginPresenter.attachView(this);
    }

    @Override
    public void injectComponent(AppComponent component) {
        DaggerMainComponent.builder()
                .appComponent(component)
                .build()
                .inject(this);
    }

    @OnClick
    public void onClick() {
        loginPresenter.wxLogin();
    }

    @Override
    public void showLoading() {
        // Each call builds a new dialog, and only the most recent one is kept in loadingDialog for
        // hideLoading.
        loadingDialog = new LiveHelper(this);
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void loginByWeChat() {
        WXRequestTool.getInstance(activity).requestLogin();
    }

    @Override
    public void onLoginSuccess(LoginInfo loginInfo) {
        PreferenceHelper.getInstance().put("token", loginInfo.getToken());
        // The timestamp is stored under the key t, next to token.
        PreferenceHelper.getInstance().put("t", loginInfo.getTimestamp());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showError() {
        ToastUtils.show(R.string.service_error);
    }

    @Override
    public void onComplete() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the user comes back from the WeChat flow. A null userInfo means
        // there is no result, so any dialog that is still showing is dismissed.
        if (WXEntryActivity.userInfo != null) {
            loginPresenter.login(WXEntryActivity.userInfo);
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismissDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets destroy complete even if injection never set the field.
        if (loginPresenter != null) {
            loginPresenter.detachView();
        }
    }
}
