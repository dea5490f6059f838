/*
 * Sends address create and update requests through HttpApi and reports each outcome to a
 * LoadCallback view. Both methods serialize the address fields to JSON under the addr key of the
 * caller's params map, add the request to the BasePresenter's disposables, and run it on the io
 * scheduler with results delivered on the Android main thread. On each response the server message
 * is toasted, then error code 0 calls onComplete, while any other code or a failed request calls
 * showError.
 */
package com.raltalia.mengya.ui.presenter;

import com.google.gson.Gson;
import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.BaseBean;
import com.raltalia.mengya.utills.ToastUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressEditPresenter extends BasePresenter<CallbackHolder.LoadCallback> {

    private HttpApi api;

    public AddressEditPresenter(HttpApi api) {
        this.api = api;
    }

    /**
     * Mutates the caller's params map, so the addr entry stays in it after the call; passing the
     * same map again replaces the value rather than adding a second one.
     */
    public void addAddress(Map<String, Object> params, Map<String, String> addrMap) {
        params.put("addr", new Gson().toJson(addrMap));
        // the request runs in the background, results arrive on the main thread
        addDisposable(api.addAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        ToastUtils.show(baseBean.getMsg());
                        if (baseBean.getError() == 0) {
                            view.onComplete();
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

    public void updateAddress(Map<String, Object> params, Map<String, String> addrMap, String addrId) {
        // Same JSON encoding as addAddress, plus addr_id naming which stored address the server
        // should update; an existing addr_id in params is overwritten.
        params.put("addr", new Gson().toJson(addrMap));
        params.put("addr_id", addrId);
        addDisposable(api.updateAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        ToastUtils.show(baseBean.getMsg());
                        if (baseBean.getError() == 0) {
                            view.onComplete();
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
