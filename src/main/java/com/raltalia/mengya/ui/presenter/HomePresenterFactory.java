package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory {

    private final MembersInjector<HomePresenter> presenterProvider;
    private final Provider<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public HomePresenterFactory(MembersInjector<HomePresenter> presenterProvider, Provider<HttpApi> httpApiProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public HomePresenter createPresenter() {
        return MembersInjectors.injectMembers(
                presenterProvider, new HomePresenter(httpApiProvider.get()));
    }

    public static Factory<HomePresenter> create(
            MembersInjector<HomePresenter> presenterProvider, Provider<HttpApi> httpApiProvider) {
        return new HomePresenterFactory(presenterProvider, httpApiProvider);
    }
}
