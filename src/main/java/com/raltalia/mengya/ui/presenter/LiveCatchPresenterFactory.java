package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class LiveCatchPresenterFactory implements b.a.a_2 {

    private final b.a_2<LiveCatchPresenter> presenterProvider;
    private final javax.a.a_2<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public LiveCatchPresenterFactory(b.a_2<LiveCatchPresenter> presenterProvider, javax.a.a_2<HttpApi> httpApiProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public LiveCatchPresenter createPresenter() {
        return b.a.b_2.a(
                presenterProvider, new LiveCatchPresenter(httpApiProvider.get()));
    }

    public static b.a.a_2<LiveCatchPresenter> create(
            b.a_2<LiveCatchPresenter> presenterProvider, javax.a.a_2<HttpApi> httpApiProvider) {
        return new LiveCatchPresenterFactory(presenterProvider, httpApiProvider);
    }
}
