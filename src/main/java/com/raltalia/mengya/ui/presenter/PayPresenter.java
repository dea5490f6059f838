package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.InputCoinsBean;
import com.raltalia.mengya.bean.PayCodeBean;
import com.raltalia.mengya.bean.PayInfoBean;
import com.raltalia.mengya.ui.contract.RechargeContract;
import com.raltalia.mengya.utills.ToastUtils;

import f.a.b.a_2;
import f.c.b_2;
import f.c_2;
import f.g.d_2;

import java.util.Map;

public class PayPresenter extends BasePresenter<RechargeContract.RechargeView> {

    private HttpApi httpApi;

    public PayPresenter(HttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public void loadRechargeCards(Map<String, Object> param) {
        addDisposable(httpApi.getRechargeCardList(param)
                .b(d_2.b())
                .a(a_2.a())
                .a(new c_2<InputCoinsBean>() {
                    @Override
                    public void i_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void a(InputCoinsBean inputCoinsBean) {
                        if (inputCoinsBean.getError() == 0) {
                            view.showRechargeCards(inputCoinsBean.getCards());
                        } else {
                            view.showError();
                        }
                    }
                }));
    }


    public void loadMonthCards(Map<String, Object> param) {
        addDisposable(httpApi.getMonthCardList(param)
                .b(d_2.b())
                .a(a_2.a())
                .a(new c_2<InputCoinsBean>() {
                    @Override
                    public void i_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void a(InputCoinsBean inputCoinsBean) {
                        if (inputCoinsBean.getError() == 0) {
                            view.showMonthCards(inputCoinsBean.getCards());
                        } else {
                            view.showError();
                        }
                    }
                }));
    }

    public void fetchPayCode(String url, Map<String, Object> map, String typeId) {
        map.put("code", typeId);
        map.put("pay_identifier", "app_wxpay");
        addDisposable(httpApi.getPayCode(url, map)
                .b(d_2.b())
                .a(a_2.a())
                .a(new b_2<PayCodeBean>() {
                    @Override
                    public void a(PayCodeBean payCodeBean) {
                        if (payCodeBean.getError() == 0) {
                            view.showPayCode(payCodeBean);
                        } else {
                            ToastUtils.showToast(payCodeBean.getMsg());
                            view.showError();
                        }
                    }
                }));
    }

    public void fetchPayInfo(String prepare) {
        addDisposable(httpApi.getPayInfo(prepare)
                .b(d_2.b())
                .a(a_2.a())
                .a(new b_2<PayInfoBean>() {
                    @Override
                    public void a(PayInfoBean payInfoBean) {
                        if (payInfoBean.getError() == 0) {
                            view.showPayInfo(payInfoBean.getParams());
                        } else {
                            view.showError();
                        }
                    }
                }));
    }
}
