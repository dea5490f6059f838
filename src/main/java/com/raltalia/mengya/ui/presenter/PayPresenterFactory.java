package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PayPresenterFactory implements Factory {

    private final MembersInjector<PayPresenter> presenterProvider;
    private final Provider<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public PayPresenterFactory(MembersInjector<PayPresenter> presenterProvider, Provider<HttpApi> httpApiProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public PayPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                presenterProvider, new PayPresenter(httpApiProvider.get()));
    }

    public static Factory<PayPresenter> create(
            MembersInjector<PayPresenter> presenterProvider, Provider<HttpApi> httpApiProvider) {
        return new PayPresenterFactory(presenterProvider, httpApiProvider);
    }
}
