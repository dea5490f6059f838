/*
 * Drives the exchange flow: it loads the baby entries not yet exchanged, loads the default
 * address, and submits an exchange either with an address or for gold, reporting each result to an
 * ExchangeView. Every call is added to the BasePresenter's disposables, executed on the io
 * scheduler and observed on the Android main thread. In all four callbacks error code 0 is
 * success, and any other code or a failed request ends in showError. Both submit methods pass the
 * OrderIdBean to onExchangeSuccess; only the address variant toasts the server message.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.DefaultAddressBean;
import com.raltalia.mengya.bean.OrderIdBean;
import com.raltalia.mengya.bean.OrderNoExchangeBabyBean;
import com.raltalia.mengya.ui.contract.OrderAddressContract;
import com.raltalia.mengya.utills.ToastUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExchangePresenter extends BasePresenter<OrderAddressContract.ExchangeView> {

    private HttpApi api;

    public ExchangePresenter(HttpApi api) {
        this.api = api;
    }

    /**
     * params go out unchanged; the grabs list from the response is handed to
     * showNoExchangeBabyList as returned.
     */
    public void loadNoExchangeBabyList(Map<String, Object> params) {
        // the request runs in the background, results arrive on the main thread
        addDisposable(api.getNoExchangeBabyList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderNoExchangeBabyBean>() {
                    @Override
                    public void onNext(OrderNoExchangeBabyBean orderNoExchangeBabyBean) {
                        if (orderNoExchangeBabyBean.getError() == 0) {
                            view.showNoExchangeBabyList(orderNoExchangeBabyBean.getGrabs());
                        } else {
                            view.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    public void sendExchangeBabyData(Map<String, Object> params, String babyId, String addrId, String remark) {
        // babyId is sent as a single string value under grabids, with addr_id and remark beside
        // it, all written into the caller's map and overwriting earlier values for those keys.
        params.put("grabids", babyId);
        params.put("addr_id", addrId);
        params.put("remark", remark);
        addDisposable(api.sendExchangeBabyData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderIdBean>() {
                    @Override
                    public void onNext(OrderIdBean orderIdBean) {
                        ToastUtils.show(orderIdBean.getMsg());
                        if (orderIdBean.getError() == 0) {
                            view.onExchangeSuccess(orderIdBean);
                        } else {
                            view.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    public void sendExchangeGoldData(Map<String, Object> params, String babyId, String remark) {
        // Puts grabids and remark but no addr_id; if the same map was used earlier for
        // sendExchangeBabyData, its addr_id entry is still present and goes out with this request.
        params.put("grabids", babyId);
        params.put("remark", remark);
        addDisposable(api.sendExchangeGoldData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderIdBean>() {
                    @Override
                    public void onNext(OrderIdBean orderIdBean) {
                        // Unlike sendExchangeBabyData, no toast is shown here, so a nonzero error
                        // code reaches the user only through showError.
                        if (orderIdBean.getError() == 0) {
                            view.onExchangeSuccess(orderIdBean);
                        } else {
                            view.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * The presenter keeps no copy of the address it loads, so the addrId later given to
     * sendExchangeBabyData must come from the caller.
     */
    public void loadDefaultAddress(Map<String, Object> params) {
        addDisposable(api.getDefaultAddressInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultAddressBean>() {
                    @Override
                    public void onNext(DefaultAddressBean defaultAddressBean) {
                        if (defaultAddressBean.getError() == 0) {
                            view.showDefaultAddress(defaultAddressBean.getAddr());
                        } else {
                            view.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
