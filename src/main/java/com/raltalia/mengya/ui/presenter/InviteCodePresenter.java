package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.BaseBean;
import com.raltalia.mengya.utills.ToastUtils;

import f.a.b.a_2;
import f.c_2;
import f.g.d_2;

import java.util.Map;

public class InviteCodePresenter extends BasePresenter<CallbackHolder.LoadCallback> {

    private HttpApi httpApi;

    public InviteCodePresenter(HttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public void submitInviteCode(Map<String, Object> map) {
        addDisposable(httpApi.submitInviteCode(map)
                .b(d_2.b())
                .a(a_2.a())
                .a(new c_2<BaseBean>() {
                    @Override
                    public void i_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void a(BaseBean baseBean) {
                        ToastUtils.showToast(baseBean.getMsg());
                        if (baseBean.getError() == 0) {
                            view.onComplete();
                        } else {
                            view.showError();
                        }
                    }
                }));
    }
}
