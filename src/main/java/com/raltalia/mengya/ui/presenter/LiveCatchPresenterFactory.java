/*
 * Dagger factory that creates a LiveCatchPresenter with the HttpApi taken from its provider and
 * runs members injection on the result. get() delegates to createPresenter(), so every call
 * produces a separate instance; create() only wraps the constructor.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LiveCatchPresenterFactory implements Factory {

    private final MembersInjector<LiveCatchPresenter> membersInjector;
    private final Provider<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * The asserts guard against null only when assertions are enabled; otherwise null is stored
     * and fails on first use.
     */
    public LiveCatchPresenterFactory(MembersInjector<LiveCatchPresenter> membersInjector, Provider<HttpApi> httpApiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public LiveCatchPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new LiveCatchPresenter(httpApiProvider.get()));
    }

    public static Factory<LiveCatchPresenter> create(
            MembersInjector<LiveCatchPresenter> membersInjector, Provider<HttpApi> httpApiProvider) {
        return new LiveCatchPresenterFactory(membersInjector, httpApiProvider);
    }
}
