/*
 * Backs the recharge screen. It loads recharge cards and month cards, fetches a pay code for a
 * chosen card type, and fetches pay parameters for a prepare string. The two card lists both
 * arrive as InputCoinsBean but go to separate view methods. Every request runs on the io
 * scheduler, is delivered on the main thread and is registered with addDisposable. Results go to
 * the RechargeContract view.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.InputCoinsBean;
import com.raltalia.mengya.bean.PayCodeBean;
import com.raltalia.mengya.bean.PayInfoBean;
import com.raltalia.mengya.ui.contract.RechargeContract;
import com.raltalia.mengya.utills.ToastUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PayPresenter extends BasePresenter<RechargeContract.RechargeView> {

    private HttpApi httpApi;

    public PayPresenter(HttpApi httpApi) {
        this.httpApi = httpApi;
    }

    /**
     * Code 0 hands the card list to showRechargeCards; otherwise, or on a transport failure, the
     * error state is shown.
     */
    public void loadRechargeCards(Map<String, Object> param) {
        addDisposable(httpApi.getRechargeCardList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InputCoinsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onNext(InputCoinsBean inputCoinsBean) {
                        if (inputCoinsBean.getError() == 0) {
                            view.showRechargeCards(inputCoinsBean.getCards());
                        } else {
                            view.showError();
                        }
                    }
                }));
    }


    /**
     * Same response type as loadRechargeCards, but the cards go to showMonthCards, which keeps the
     * two lists apart on the view.
     */
    public void loadMonthCards(Map<String, Object> param) {
        addDisposable(httpApi.getMonthCardList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InputCoinsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onNext(InputCoinsBean inputCoinsBean) {
                        if (inputCoinsBean.getError() == 0) {
                            view.showMonthCards(inputCoinsBean.getCards());
                        } else {
                            view.showError();
                        }
                    }
                }));
    }

    /**
     * Posts to the caller-supplied url rather than a fixed path. code is set to the chosen typeId
     * and pay_identifier is fixed to app_wxpay, both written into the caller's map. Code 0 hands
     * the whole bean to showPayCode; any other code toasts the server message and shows the error
     * state.
     */
    public void fetchPayCode(String url, Map<String, Object> map, String typeId) {
        map.put("code", typeId);
        map.put("pay_identifier", "app_wxpay");
        addDisposable(httpApi.getPayCode(url, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PayCodeBean>() {
                    @Override
                    public void call(PayCodeBean payCodeBean) {
                        if (payCodeBean.getError() == 0) {
                            view.showPayCode(payCodeBean);
                        } else {
                            ToastUtils.showToast(payCodeBean.getMsg());
                            view.showError();
                        }
                    }
                }));
    }

    /**
     * Takes only the prepare string, with no map. Code 0 passes the reply's params to showPayInfo,
     * and any other code shows the error state.
     */
    public void fetchPayInfo(String prepare) {
        addDisposable(httpApi.getPayInfo(prepare)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PayInfoBean>() {
                    @Override
                    public void call(PayInfoBean payInfoBean) {
                        if (payInfoBean.getError() == 0) {
                            view.showPayInfo(payInfoBean.getParams());
                        } else {
                            view.showError();
                        }
                    }
                }));
    }
}
