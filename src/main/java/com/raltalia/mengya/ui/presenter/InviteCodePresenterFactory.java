/*
 * Dagger factory for InviteCodePresenter. Each get() or createPresenter() call creates a new
 * presenter from the current HttpApi provider value and then applies members injection to it. The
 * static create() is a thin wrapper over the constructor.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class InviteCodePresenterFactory implements Factory {

    private final MembersInjector<InviteCodePresenter> membersInjector;
    private final Provider<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Both arguments are checked with assert, which only takes effect when assertions are enabled
     * at runtime.
     */
    public InviteCodePresenterFactory(MembersInjector<InviteCodePresenter> membersInjector, Provider<HttpApi> httpApiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public InviteCodePresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new InviteCodePresenter(httpApiProvider.get()));
    }

    public static Factory<InviteCodePresenter> create(
            MembersInjector<InviteCodePresenter> membersInjector, Provider<HttpApi> httpApiProvider) {
        return new InviteCodePresenterFactory(membersInjector, httpApiProvider);
    }
}
