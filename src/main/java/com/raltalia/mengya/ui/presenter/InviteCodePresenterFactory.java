package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class InviteCodePresenterFactory implements b.a.a_2 {

    private final b.a_2<InviteCodePresenter> presenterProvider;
    private final javax.a.a_2<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public InviteCodePresenterFactory(b.a_2<InviteCodePresenter> presenterProvider, javax.a.a_2<HttpApi> httpApiProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public InviteCodePresenter createPresenter() {
        return b.a.b_2.a(
                presenterProvider, new InviteCodePresenter(httpApiProvider.get()));
    }

    public static b.a.a_2<InviteCodePresenter> create(
            b.a_2<InviteCodePresenter> presenterProvider, javax.a.a_2<HttpApi> httpApiProvider) {
        return new InviteCodePresenterFactory(presenterProvider, httpApiProvider);
    }
}
