package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LiveCatchPresenterFactory implements Factory {

    private final MembersInjector<LiveCatchPresenter> presenterProvider;
    private final Provider<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public LiveCatchPresenterFactory(MembersInjector<LiveCatchPresenter> presenterProvider, Provider<HttpApi> httpApiProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public LiveCatchPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                presenterProvider, new LiveCatchPresenter(httpApiProvider.get()));
    }

    public static Factory<LiveCatchPresenter> create(
            MembersInjector<LiveCatchPresenter> presenterProvider, Provider<HttpApi> httpApiProvider) {
        return new LiveCatchPresenterFactory(presenterProvider, httpApiProvider);
    }
}
