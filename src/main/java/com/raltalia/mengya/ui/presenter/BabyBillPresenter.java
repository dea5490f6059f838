/*
 * Fetches the baby bill records for the given params and hands them to a BabyBillView. The request
 * is kept in the BasePresenter's disposables, runs on the io scheduler and reports back on the
 * Android main thread; error code 0 sends getRecords to showRecords, while a nonzero code or a
 * failed request calls showError with no toast.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.BabyBillBean;
import com.raltalia.mengya.ui.contract.BabyBillContract;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BabyBillPresenter extends BasePresenter<BabyBillContract.BabyBillView> {

    private HttpApi api;

    public BabyBillPresenter(HttpApi api) {
        this.api = api;
    }

    public void loadBabyBill(Map<String, Object> params) {
        // the request runs in the background, results arrive on the main thread
        addDisposable(api.getBabyBill(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BabyBillBean>() {
                    @Override
                    public void onNext(BabyBillBean babyBillBean) {
                        // Only the error field decides the branch, so a successful response with
                        // no records still reaches showRecords.
                        if (babyBillBean.getError() == 0) {
                            view.showRecords(babyBillBean.getRecords());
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
