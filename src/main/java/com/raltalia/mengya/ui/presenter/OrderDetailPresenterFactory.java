/*
 * Dagger factory for OrderDetailPresenter. Every get() or createPresenter() call creates a new
 * instance from the provider's HttpApi and applies members injection, while create() just calls
 * the constructor.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderDetailPresenterFactory implements Factory {

    private final MembersInjector<OrderDetailPresenter> membersInjector;
    private final Provider<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * The asserts catch null arguments only when assertions are enabled; otherwise a null is kept
     * until first use.
     */
    public OrderDetailPresenterFactory(MembersInjector<OrderDetailPresenter> membersInjector, Provider<HttpApi> httpApiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public OrderDetailPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new OrderDetailPresenter(httpApiProvider.get()));
    }

    public static Factory<OrderDetailPresenter> create(
            MembersInjector<OrderDetailPresenter> membersInjector, Provider<HttpApi> httpApiProvider) {
        return new OrderDetailPresenterFactory(membersInjector, httpApiProvider);
    }
}
