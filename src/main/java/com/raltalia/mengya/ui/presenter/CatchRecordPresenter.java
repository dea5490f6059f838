/*
 * Requests one page of catch records and passes them to a CatchRecordView, using disposable
 * tracking with work on the io scheduler and callbacks on the main thread; error code 0 shows the
 * records and any other code or a failed request shows an error.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.CatchRecordBean;
import com.raltalia.mengya.ui.contract.CatchRecordContract;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CatchRecordPresenter extends BasePresenter<CatchRecordContract.CatchRecordView> {

    private HttpApi api;

    public CatchRecordPresenter(HttpApi api) {
        this.api = api;
    }

    public void loadCatchRecords(Map<String, Object> params, int page, int mode, int pagenum) {
        // page, mode and pagenum are written into the caller's map on each call, replacing earlier
        // values, so calling with page 2 after page 1 on the same map leaves only page 2 in it.
        params.put("page", page);
        params.put("mode", mode);
        params.put("pagenum", pagenum);
        // the request runs in the background, results arrive on the main thread
        addDisposable(api.getCatchRecordList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CatchRecordBean>() {
                    @Override
                    public void onNext(CatchRecordBean catchRecordBean) {
                        if (catchRecordBean.getError() == 0) {
                            view.showRecords(catchRecordBean.getRecords());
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
