package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class LiveRoomPresenterFactory implements b.a.a_2 {

    private final b.a_2<LiveRoomPresenter> presenterProvider;
    private final javax.a.a_2<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public LiveRoomPresenterFactory(b.a_2<LiveRoomPresenter> presenterProvider, javax.a.a_2<HttpApi> httpApiProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public LiveRoomPresenter createPresenter() {
        return b.a.b_2.a(
                presenterProvider, new LiveRoomPresenter(httpApiProvider.get()));
    }

    public static b.a.a_2<LiveRoomPresenter> create(
            b.a_2<LiveRoomPresenter> presenterProvider, javax.a.a_2<HttpApi> httpApiProvider) {
        return new LiveRoomPresenterFactory(presenterProvider, httpApiProvider);
    }
}
