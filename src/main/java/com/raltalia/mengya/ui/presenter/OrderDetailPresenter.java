/*
 * Loads the detail of an exchange order in two variants. They call different HttpApi endpoints but
 * share one response type and one view method, showOrderDetail. Each variant writes order_id into
 * the caller's map, runs on the io scheduler, delivers on the main thread and is registered with
 * addDisposable.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.OrderDetailBean;
import com.raltalia.mengya.ui.contract.OrderDetailContract;
import com.raltalia.mengya.utills.ToastUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.OrderDetailView> {

    private HttpApi httpApi;

    public OrderDetailPresenter(HttpApi httpApi) {
        this.httpApi = httpApi;
    }

    /**
     * On a non-zero code the server message is toasted and showError is also called, so the view
     * gets the error state as well as the text. A transport failure only calls showError.
     */
    public void loadExchangeBabyDetail(Map<String, Object> map, String orderId) {
        map.put("order_id", orderId);
        addDisposable(httpApi.getExchangeBabyDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onNext(OrderDetailBean bean) {
                        if (bean.getError() == 0) {
                            view.showOrderDetail(bean.getOrder());
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                            view.showError();
                        }
                    }
                }));
    }


    /**
     * Same flow as loadExchangeBabyDetail but against the gold-exchange endpoint. The callback
     * alone does not tell the view which of the two variants produced the order.
     */
    public void loadExchangeGoldDetail(Map<String, Object> map, String orderId) {
        map.put("order_id", orderId);
        addDisposable(httpApi.getExchangeGoldDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onNext(OrderDetailBean bean) {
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
