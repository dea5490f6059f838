/*
 * Loads the user's address list and sets or deletes a single address through HttpApi, reporting to
 * an AddressView. Every request is registered with the BasePresenter's disposables and subscribed
 * on the io scheduler, with callbacks on the Android main thread. A response with error code 0
 * goes to showAddresses for the list or onComplete for the two changes; any other code, or a
 * failed request, goes to showError. Only the set-default and delete calls toast the server
 * message.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.AddressBean;
import com.raltalia.mengya.bean.BaseBean;
import com.raltalia.mengya.ui.contract.AddressContract;
import com.raltalia.mengya.utills.ToastUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressPresenter extends BasePresenter<AddressContract.AddressView> {

    private HttpApi api;

    public AddressPresenter(HttpApi api) {
        this.api = api;
    }

    /**
     * Sends params unchanged; the view receives getDatas exactly as returned, so an empty or null
     * list is left to the view to handle.
     */
    public void loadAddressList(Map<String, Object> params) {
        // the request runs in the background, results arrive on the main thread
        addDisposable(api.getAddrssList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddressBean>() {
                    @Override
                    public void onNext(AddressBean addressBean) {
                        // Error code 0 is the success marker here as in the other callbacks; a
                        // nonzero code is reported only as a generic error, without the server
                        // message.
                        if (addressBean.getError() == 0) {
                            view.showAddresses(addressBean.getDatas());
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

    public void setDefaultAddress(String addrId, Map<String, Object> params) {
        // Writes addr_id into the caller's map, so reusing that map for another request carries
        // the id along unless it is replaced or removed.
        params.put("addr_id", addrId);
        addDisposable(api.setDefaultAddress(params)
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

    public void deleteAddress(String addrId, Map<String, Object> params) {
        // Same addr_id handling as setDefaultAddress; this presenter does not reload the list
        // after a delete, and onComplete carries no data.
        params.put("addr_id", addrId);
        addDisposable(api.deleteAddress(params)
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
