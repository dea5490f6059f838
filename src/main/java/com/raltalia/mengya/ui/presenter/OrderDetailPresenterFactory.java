package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderDetailPresenterFactory implements Factory {

    private final MembersInjector<OrderDetailPresenter> presenterProvider;
    private final Provider<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public OrderDetailPresenterFactory(MembersInjector<OrderDetailPresenter> presenterProvider, Provider<HttpApi> httpApiProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public OrderDetailPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                presenterProvider, new OrderDetailPresenter(httpApiProvider.get()));
    }

    public static Factory<OrderDetailPresenter> create(
            MembersInjector<OrderDetailPresenter> presenterProvider, Provider<HttpApi> httpApiProvider) {
        return new OrderDetailPresenterFactory(presenterProvider, httpApiProvider);
    }
}
