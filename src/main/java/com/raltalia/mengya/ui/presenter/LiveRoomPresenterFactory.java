package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LiveRoomPresenterFactory implements Factory {

    private final MembersInjector<LiveRoomPresenter> presenterProvider;
    private final Provider<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public LiveRoomPresenterFactory(MembersInjector<LiveRoomPresenter> presenterProvider, Provider<HttpApi> httpApiProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public LiveRoomPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                presenterProvider, new LiveRoomPresenter(httpApiProvider.get()));
    }

    public static Factory<LiveRoomPresenter> create(
            MembersInjector<LiveRoomPresenter> presenterProvider, Provider<HttpApi> httpApiProvider) {
        return new LiveRoomPresenterFactory(presenterProvider, httpApiProvider);
    }
}
