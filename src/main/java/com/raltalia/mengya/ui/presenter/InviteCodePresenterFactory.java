package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class InviteCodePresenterFactory implements Factory {

    private final MembersInjector<InviteCodePresenter> presenterProvider;
    private final Provider<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public InviteCodePresenterFactory(MembersInjector<InviteCodePresenter> presenterProvider, Provider<HttpApi> httpApiProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public InviteCodePresenter createPresenter() {
        return MembersInjectors.injectMembers(
                presenterProvider, new InviteCodePresenter(httpApiProvider.get()));
    }

    public static Factory<InviteCodePresenter> create(
            MembersInjector<InviteCodePresenter> presenterProvider, Provider<HttpApi> httpApiProvider) {
        return new InviteCodePresenterFactory(presenterProvider, httpApiProvider);
    }
}
