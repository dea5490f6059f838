/*
 * Dagger factory for WxLoginPresenter. It creates the presenter with HttpApi from the provider and
 * then performs members injection. get() and createPresenter() both produce a new instance on each
 * call; create() is a static wrapper over the constructor.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WxLoginPresenterFactory implements Factory {

    private final MembersInjector<WxLoginPresenter> membersInjector;
    private final Provider<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * The null checks are asserts, so they only have an effect when assertions are enabled.
     */
    public WxLoginPresenterFactory(MembersInjector<WxLoginPresenter> membersInjector, Provider<HttpApi> httpApiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public WxLoginPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new WxLoginPresenter(httpApiProvider.get()));
    }

    public static Factory<WxLoginPresenter> create(
            MembersInjector<WxLoginPresenter> membersInjector, Provider<HttpApi> httpApiProvider) {
        return new WxLoginPresenterFactory(membersInjector, httpApiProvider);
    }
}
