package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.DefaultAddressBean;
import com.raltalia.mengya.bean.OrderIdBean;
import com.raltalia.mengya.bean.OrderNoExchangeBabyBean;
import com.raltalia.mengya.ui.contract.OrderAddressContract;
import com.raltalia.mengya.utills.ToastUtils;

import java.util.Map;

public class ExchangePresenter extends BasePresenter<OrderAddressContract.ExchangeView> {

    private HttpApi api;

    public ExchangePresenter(HttpApi api) {
        this.api = api;
    }

    public void loadNoExchangeBabyList(Map<String, Object> params) {
        // the request runs in the background, results arrive on the main thread
        addDisposable(api.getNoExchangeBabyList(params)
                .b(f.g.d_2.b())
                .a(f.a.b.a_2.a())
                .a(new f.c_2<OrderNoExchangeBabyBean>() {
                    @Override
                    public void a(OrderNoExchangeBabyBean orderNoExchangeBabyBean) {
                        if (orderNoExchangeBabyBean.getError() == 0) {
                            view.showNoExchangeBabyList(orderNoExchangeBabyBean.getGrabs());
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

    public void sendExchangeBabyData(Map<String, Object> params, String babyId, String addrId, String remark) {
        params.put("grabids", babyId);
        params.put("addr_id", addrId);
        params.put("remark", remark);
        addDisposable(api.sendExchangeBabyData(params)
                .b(f.g.d_2.b())
                .a(f.a.b.a_2.a())
                .a(new f.c_2<OrderIdBean>() {
                    @Override
                    public void a(OrderIdBean orderIdBean) {
                        ToastUtils.show(orderIdBean.getMsg());
                        if (orderIdBean.getError() == 0) {
                            view.onExchangeSuccess(orderIdBean);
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

    public void sendExchangeGoldData(Map<String, Object> params, String babyId, String remark) {
        params.put("grabids", babyId);
        params.put("remark", remark);
        addDisposable(api.sendExchangeGoldData(params)
                .b(f.g.d_2.b())
                .a(f.a.b.a_2.a())
                .a(new f.c_2<OrderIdBean>() {
                    @Override
                    public void a(OrderIdBean orderIdBean) {
                        if (orderIdBean.getError() == 0) {
                            view.onExchangeSuccess(orderIdBean);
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

    public void loadDefaultAddress(Map<String, Object> params) {
        addDisposable(api.getDefaultAddressInfo(params)
                .b(f.g.d_2.b())
                .a(f.a.b.a_2.a())
                .a(new f.c_2<DefaultAddressBean>() {
                    @Override
                    public void a(DefaultAddressBean defaultAddressBean) {
                        if (defaultAddressBean.getError() == 0) {
                            view.showDefaultAddress(defaultAddressBean.getAddr());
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
