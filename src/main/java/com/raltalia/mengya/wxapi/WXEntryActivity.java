/*
 * Receives WeChat's answers and drives a two-step sign-in. onResp hands a sign-in code to the
 * injected presenter, which calls back loadToken. loadToken sends the token and openid to the
 * presenter again, which calls back loadUserInfo. The presenter is attached in onCreate and
 * detached in onDestroy. A successful sign-in stays open until loadUserInfo or showError closes
 * it, while every other answer finishes at once in onResp.
 */
package com.raltalia.mengya.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltalia.mengya.MyApplication;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.ui.presenter.WXLoginPresenter;
import com.raltalia.mengya.utills.LiveHelper;
import com.raltalia.mengya.utills.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

/**
 * WeChat answers here. A sign-in answer carries a code: the presenter turns it into an access
 * token and then into the user's info, which is kept in userInfo for LoginActivity.onResume to log
 * in with. Pay and share answers only tell the user. The screen closes once it is done.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, WXContract.View {

    /**
     * 微信用户信息，LoginActivity 用它登录，退出登录时清空
     */
    public static UserInfo userInfo;

    @Inject
    WXLoginPresenter presenter;
    LiveHelper loadingDialog;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because the presenter field is null until the
        // component fills it.
        DaggerMainComponent.builder()
                .appComponent(MyApplication.getInstance().getAppComponent())
                .build()
                .inject(this);
        presenter.attachView(this);
        api = WXAPIFactory.createWXAPI(this, WXRequestTool.APP_ID, true);
        // handleIntent returns false when the intent is not a WeChat answer, and then nothing
        // would ever close this screen.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest answer after the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                presenter.getToken(((SendAuth.Resp) resp).code);
                // The early return skips finish, so the activity stays alive for the presenter's
                // token and user-info callbacks.
                return;
            }
            ToastUtils.show("微信授权失败");
        } else if (resp instanceof PayResp) {
            ToastUtils.show(resp.errCode == BaseResp.ErrCode.ERR_OK ? "支付成功" : "支付未完成");
        } else {
            ToastUtils.show(resp.errCode == BaseResp.ErrCode.ERR_OK ? "分享成功" : "分享失败");
        }
        finish();
    }

    @Override
    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LiveHelper(this);
        }
        loadingDialog.showDialog();
    }

    @Override
    public void loadToken(TokenBean tokenBean) {
        // This is the second request of the chain: the openid from the token answer is needed to
        // ask for the user's info.
        presenter.getUserInfo(tokenBean.getAccess_token(), tokenBean.getOpenid());
    }

    @Override
    public void loadUserInfo(UserInfo info) {
        // The result is kept in a static field rather than returned, because the caller reads it
        // later from another screen.
        userInfo = info;
        finish();
    }

    @Override
    public void showError() {
        finish();
    }

    @Override
    public void onComplete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only if showDialog was called, so it is dismissed only in that case.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
