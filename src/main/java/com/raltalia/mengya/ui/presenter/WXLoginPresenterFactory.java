/*
 * Provides WXLoginPresenter instances to Dagger; each get call constructs a new presenter around
 * the HttpApi from apiProvider and passes it through the members injector, which completes
 * injection and returns that same presenter.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WXLoginPresenterFactory implements Factory<WXLoginPresenter> {
  private final MembersInjector<WXLoginPresenter> membersInjector;
  private final Provider<HttpApi> apiProvider;

  public WXLoginPresenterFactory(MembersInjector<WXLoginPresenter> membersInjector, Provider<HttpApi> apiProvider) {
    // Enforced only with assertions enabled; otherwise nulls are stored and surface on the first
    // get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public WXLoginPresenter get() {
    // injects the members of the new presenter before handing it out
    return MembersInjectors.injectMembers(
        membersInjector, new WXLoginPresenter(apiProvider.get()));
  }

  public static Factory<WXLoginPresenter> create(MembersInjector<WXLoginPresenter> membersInjector, Provider<HttpApi> apiProvider) {
    return new WXLoginPresenterFactory(membersInjector, apiProvider);
  }
}
