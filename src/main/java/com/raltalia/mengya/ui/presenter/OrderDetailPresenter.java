package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.OrderDetailBean;
import com.raltalia.mengya.ui.contract.OrderDetailContract;
import com.raltalia.mengya.utills.ToastUtils;

import f.a.b.a_2;
import f.c_2;
import f.g.d_2;

import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.OrderDetailView> {

    private HttpApi httpApi;

    public OrderDetailPresenter(HttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public void loadExchangeBabyDetail(Map<String, Object> map, String orderId) {
        map.put("order_id", orderId);
        addDisposable(httpApi.getExchangeBabyDetail(map)
                .b(d_2.b())
                .a(a_2.a())
                .a(new c_2<OrderDetailBean>() {
                    @Override
                    public void i_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void a(OrderDetailBean bean) {
                        if (bean.getError() == 0) {
                            view.showOrderDetail(bean.getOrder());
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                            view.showError();
                        }
                    }
                }));
    }


    public void loadExchangeGoldDetail(Map<String, Object> map, String orderId) {
        map.put("order_id", orderId);
        addDisposable(httpApi.getExchangeGoldDetail(map)
                .b(d_2.b())
                .a(a_2.a())
                .a(new c_2<OrderDetailBean>() {
                    @Override
                    public void i_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void a(OrderDetailBean bean) {
                        if (bean.getError() == 0) {
                            view.showOrderDetail(bean.getOrder());
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                            view.showError();
                        }
                    }
                }));
    }

}
