/*
 * Dagger factory for LiveRoomPresenter. It constructs the presenter with HttpApi from the
 * provider, then injects its members through MembersInjectors. get() returns the same thing
 * createPresenter() does, a new presenter each time, and create() merely invokes the constructor.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LiveRoomPresenterFactory implements Factory {

    private final MembersInjector<LiveRoomPresenter> membersInjector;
    private final Provider<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * The null checks are plain asserts, so they only take effect when assertions are enabled.
     */
    public LiveRoomPresenterFactory(MembersInjector<LiveRoomPresenter> membersInjector, Provider<HttpApi> httpApiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public LiveRoomPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new LiveRoomPresenter(httpApiProvider.get()));
    }

    public static Factory<LiveRoomPresenter> create(
            MembersInjector<LiveRoomPresenter> membersInjector, Provider<HttpApi> httpApiProvider) {
        return new LiveRoomPresenterFactory(membersInjector, httpApiProvider);
    }
}
