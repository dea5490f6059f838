package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.BaseBean;
import com.raltalia.mengya.bean.MessageBean;
import com.raltalia.mengya.ui.contract.MessageContract;

import f.a.b.a_2;
import f.c_2;
import f.g.d_2;

import java.util.Map;

public class MessagePresenter extends BasePresenter<MessageContract.MessageView> {

    private HttpApi httpApi;

    public MessagePresenter(HttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public void loadMessages(Map<String, Object> map) {
        addDisposable(httpApi.getMessageData(map)
                .b(d_2.b())
                .a(a_2.a())
                .a(new c_2<MessageBean>() {
                    @Override
                    public void i_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void a(MessageBean messageBean) {
                        if (messageBean.getError() == 0) {
                            view.showMessages(messageBean.getMessages());
                        } else {
                            view.showError();
                        }
                    }
                }));
    }

    public void initMessages(Map<String, Object> map) {
        addDisposable(httpApi.setMessageReaded(map)
                .b(d_2.b())
                .a(a_2.a())
                .a(new c_2<BaseBean>() {
                    @Override
                    public void i_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void a(BaseBean baseBean) {
                        if (baseBean.getError() == 0) {
                            view.onComplete();
                        } else {
                            view.showError();
                        }
                    }
                }));
    }
}
