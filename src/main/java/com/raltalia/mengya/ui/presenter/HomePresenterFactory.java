package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class HomePresenterFactory implements b.a.a_2 {

    private final b.a_2<HomePresenter> presenterProvider;
    private final javax.a.a_2<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public HomePresenterFactory(b.a_2<HomePresenter> presenterProvider, javax.a.a_2<HttpApi> httpApiProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public HomePresenter createPresenter() {
        return b.a.b_2.a(
                presenterProvider, new HomePresenter(httpApiProvider.get()));
    }

    public static b.a.a_2<HomePresenter> create(
            b.a_2<HomePresenter> presenterProvider, javax.a.a_2<HttpApi> httpApiProvider) {
        return new HomePresenterFactory(presenterProvider, httpApiProvider);
    }
}
