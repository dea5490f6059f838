/*
 * Dagger factory that builds a HomePresenter around the provided HttpApi and then runs members
 * injection on it. get() and createPresenter() do the same work, so each call yields a new
 * presenter, and the static create() simply calls the constructor.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory {

    private final MembersInjector<HomePresenter> membersInjector;
    private final Provider<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * The null asserts only run when the JVM has assertions enabled; otherwise a null argument is
     * accepted here and surfaces later in createPresenter.
     */
    public HomePresenterFactory(MembersInjector<HomePresenter> membersInjector, Provider<HttpApi> httpApiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public HomePresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new HomePresenter(httpApiProvider.get()));
    }

    public static Factory<HomePresenter> create(
            MembersInjector<HomePresenter> membersInjector, Provider<HttpApi> httpApiProvider) {
        return new HomePresenterFactory(membersInjector, httpApiProvider);
    }
}
