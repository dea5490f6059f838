package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class MessagePresenterFactory implements b.a.a_2 {

    private final b.a_2<MessagePresenter> presenterProvider;
    private final javax.a.a_2<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public MessagePresenterFactory(b.a_2<MessagePresenter> presenterProvider, javax.a.a_2<HttpApi> httpApiProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public MessagePresenter createPresenter() {
        return b.a.b_2.a(
                presenterProvider, new MessagePresenter(httpApiProvider.get()));
    }

    public static b.a.a_2<MessagePresenter> create(
            b.a_2<MessagePresenter> presenterProvider, javax.a.a_2<HttpApi> httpApiProvider) {
        return new MessagePresenterFactory(presenterProvider, httpApiProvider);
    }
}
