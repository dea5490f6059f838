package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.BaseBean;
import com.raltalia.mengya.ui.contract.ResultContract;

import java.util.Map;

public class UserInfoPresenter extends BasePresenter<ResultContract.LogoutView> {

    private HttpApi api;

    public UserInfoPresenter(HttpApi api) {
        this.api = api;
    }

    public void loadUserInfo(Map<String, Object> params) {
        // the request runs in the background, results arrive on the main thread
        addDisposable(api.unLogin(params)
                .b(f.g.d_2.b())
                .a(f.a.b.a_2.a())
                .a(new f.c_2<BaseBean>() {
                    @Override
                    public void a(BaseBean baseBean) {
                        view.onLogoutResult(baseBean);
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void i_() {

                    }
                }));
    }
}
