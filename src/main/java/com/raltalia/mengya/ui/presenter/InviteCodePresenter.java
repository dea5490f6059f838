/*
 * Submits an invite code through HttpApi on the io scheduler and reports the outcome on the main
 * thread to a CallbackHolder.LoadCallback view. The request is registered with addDisposable so
 * the base presenter can cancel it.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.BaseBean;
import com.raltalia.mengya.utills.ToastUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteCodePresenter extends BasePresenter<CallbackHolder.LoadCallback> {

    private HttpApi httpApi;

    public InviteCodePresenter(HttpApi httpApi) {
        this.httpApi = httpApi;
    }

    /**
     * The server's message is toasted for every delivered response, whether the code is 0 or not.
     * Code 0 then calls onComplete and any other code calls showError. A transport failure only
     * calls showError, with no toast.
     */
    public void submitInviteCode(Map<String, Object> map) {
        addDisposable(httpApi.submitInviteCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        ToastUtils.showToast(baseBean.getMsg());
                        if (baseBean.getError() == 0) {
                            view.onComplete();
                        } else {
                            view.showError();
                        }
                    }
                }));
    }
}
