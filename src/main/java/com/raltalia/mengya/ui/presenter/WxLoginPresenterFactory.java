package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class WxLoginPresenterFactory implements b.a.a_2 {

    private final b.a_2<WxLoginPresenter> presenterProvider;
    private final javax.a.a_2<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public WxLoginPresenterFactory(b.a_2<WxLoginPresenter> presenterProvider, javax.a.a_2<HttpApi> httpApiProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public WxLoginPresenter createPresenter() {
        return b.a.b_2.a(
                presenterProvider, new WxLoginPresenter(httpApiProvider.get()));
    }

    public static b.a.a_2<WxLoginPresenter> create(
            b.a_2<WxLoginPresenter> presenterProvider, javax.a.a_2<HttpApi> httpApiProvider) {
        return new WxLoginPresenterFactory(presenterProvider, httpApiProvider);
    }
}
