/*
 * Dagger factory that creates a MessagePresenter with the provided HttpApi and runs members
 * injection on it. Both get() and createPresenter() return a new presenter per call; the static
 * create() is a thin wrapper around the constructor.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MessagePresenterFactory implements Factory {

    private final MembersInjector<MessagePresenter> membersInjector;
    private final Provider<HttpApi> httpApiProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * The asserts reject null arguments only when assertions are enabled at runtime.
     */
    public MessagePresenterFactory(MembersInjector<MessagePresenter> membersInjector, Provider<HttpApi> httpApiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert httpApiProvider != null;
        this.httpApiProvider = httpApiProvider;
    }

    public MessagePresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new MessagePresenter(httpApiProvider.get()));
    }

    public static Factory<MessagePresenter> create(
            MembersInjector<MessagePresenter> membersInjector, Provider<HttpApi> httpApiProvider) {
        return new MessagePresenterFactory(membersInjector, httpApiProvider);
    }
}
