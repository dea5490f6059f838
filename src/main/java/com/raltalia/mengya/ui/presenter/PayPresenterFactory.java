/*
 * Dagger factory that builds a PayPresenter around the provided HttpApi and runs members injection
 * on it. get() and createPresenter() return a new presenter per call, and the static create() only
 * forwards to the constructor.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PayPresenterFactory implements Factory {

    private final MembersInjector<PayPresenter> membersInjector;
    private final Provider<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * The null asserts only apply when assertions are enabled at runtime.
     */
    public PayPresenterFactory(MembersInjector<PayPresenter> membersInjector, Provider<HttpApi> httpApiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public PayPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new PayPresenter(httpApiProvider.get()));
    }

    public static Factory<PayPresenter> create(
            MembersInjector<PayPresenter> membersInjector, Provider<HttpApi> httpApiProvider) {
        return new PayPresenterFactory(membersInjector, httpApiProvider);
    }
}
