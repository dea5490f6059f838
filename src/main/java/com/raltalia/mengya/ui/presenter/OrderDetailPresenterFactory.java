package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class OrderDetailPresenterFactory implements b.a.a_2 {

    private final b.a_2<OrderDetailPresenter> presenterProvider;
    private final javax.a.a_2<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public OrderDetailPresenterFactory(b.a_2<OrderDetailPresenter> presenterProvider, javax.a.a_2<HttpApi> httpApiProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public OrderDetailPresenter createPresenter() {
        return b.a.b_2.a(
                presenterProvider, new OrderDetailPresenter(httpApiProvider.get()));
    }

    public static b.a.a_2<OrderDetailPresenter> create(
            b.a_2<OrderDetailPresenter> presenterProvider, javax.a.a_2<HttpApi> httpApiProvider) {
        return new OrderDetailPresenterFactory(presenterProvider, httpApiProvider);
    }
}
