/*
 * loadUserInfo sends the params to HttpApi.unLogin on the io scheduler and hands the response to a
 * LogoutView on the main thread, with the request tracked in the BasePresenter's disposables.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.BaseBean;
import com.raltalia.mengya.ui.contract.ResultContract;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter extends BasePresenter<ResultContract.LogoutView> {

    private HttpApi api;

    public UserInfoPresenter(HttpApi api) {
        this.api = api;
    }

    public void loadUserInfo(Map<String, Object> params) {
        // the request runs in the background, results arrive on the main thread
        addDisposable(api.unLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // No error code check or toast here: the whole BaseBean goes to
                        // onLogoutResult, which decides what success means; only a failed request
                        // reaches showError.
                        view.onLogoutResult(baseBean);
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
