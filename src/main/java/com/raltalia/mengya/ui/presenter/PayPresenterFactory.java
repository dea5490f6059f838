package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class PayPresenterFactory implements b.a.a_2 {

    private final b.a_2<PayPresenter> presenterProvider;
    private final javax.a.a_2<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public PayPresenterFactory(b.a_2<PayPresenter> presenterProvider, javax.a.a_2<HttpApi> httpApiProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public PayPresenter createPresenter() {
        return b.a.b_2.a(
                presenterProvider, new PayPresenter(httpApiProvider.get()));
    }

    public static b.a.a_2<PayPresenter> create(
            b.a_2<PayPresenter> presenterProvider, javax.a.a_2<HttpApi> httpApiProvider) {
        return new PayPresenterFactory(presenterProvider, httpApiProvider);
    }
}
