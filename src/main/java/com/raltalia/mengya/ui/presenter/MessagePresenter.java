/*
 * Fetches the message list and marks messages as read. Each is one HttpApi call on the io
 * scheduler, with results delivered to the MessageContract view on the main thread. Both calls are
 * registered with addDisposable, and in both a transport failure or a non-zero code shows the
 * error state.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.BaseBean;
import com.raltalia.mengya.bean.MessageBean;
import com.raltalia.mengya.ui.contract.MessageContract;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter<MessageContract.MessageView> {

    private HttpApi httpApi;

    public MessagePresenter(HttpApi httpApi) {
        this.httpApi = httpApi;
    }

    /**
     * The caller's map is sent unchanged. Code 0 passes the message list to showMessages.
     */
    public void loadMessages(Map<String, Object> map) {
        addDisposable(httpApi.getMessageData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onNext(MessageBean messageBean) {
                        if (messageBean.getError() == 0) {
                            view.showMessages(messageBean.getMessages());
                        } else {
                            view.showError();
                        }
                    }
                }));
    }

    /**
     * Sends setMessageReaded with the caller's map. Code 0 is reported through onComplete rather
     * than with data, and the list already shown is not reloaded here.
     */
    public void initMessages(Map<String, Object> map) {
        addDisposable(httpApi.setMessageReaded(map)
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
                        if (baseBean.getError() == 0) {
                            view.onComplete();
                        } else {
                            view.showError();
                        }
                    }
                }));
    }
}
