package com.raltalia.mengya.ui.presenter;

import com.google.gson.Gson;
import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.BaseBean;
import com.raltalia.mengya.utills.ToastUtils;

import java.util.Map;

public class AddressEditPresenter extends BasePresenter<CallbackHolder.LoadCallback> {

    private HttpApi api;

    public AddressEditPresenter(HttpApi api) {
        this.api = api;
    }

    public void addAddress(Map<String, Object> params, Map<String, String> addrMap) {
        params.put("addr", new Gson().toJson(addrMap));
        // the request runs in the background, results arrive on the main thread
        addDisposable(api.addAddress(params)
                .b(f.g.d_2.b())
                .a(f.a.b.a_2.a())
                .a(new f.c_2<BaseBean>() {
                    @Override
                    public void a(BaseBean baseBean) {
                        ToastUtils.show(baseBean.getMsg());
                        if (baseBean.getError() == 0) {
                            view.onComplete();
                        } else {
                            view.showError();
                        }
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

    public void updateAddress(Map<String, Object> params, Map<String, String> addrMap, String addrId) {
        params.put("addr", new Gson().toJson(addrMap));
        params.put("addr_id", addrId);
        addDisposable(api.updateAddress(params)
                .b(f.g.d_2.b())
                .a(f.a.b.a_2.a())
                .a(new f.c_2<BaseBean>() {
                    @Override
                    public void a(BaseBean baseBean) {
                        ToastUtils.show(baseBean.getMsg());
                        if (baseBean.getError() == 0) {
                            view.onComplete();
                        } else {
                            view.showError();
                        }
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
