/*
 * Supplies AddressPresenter instances to Dagger: each get builds a new presenter around an HttpApi
 * from the provider and passes it through the members injector, which fills any injected members
 * before it is returned.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AddressPresenterFactory implements Factory<AddressPresenter> {
  private final MembersInjector<AddressPresenter> membersInjector;
  private final Provider<HttpApi> apiProvider;

  public AddressPresenterFactory(MembersInjector<AddressPresenter> membersInjector, Provider<HttpApi> apiProvider) {
    // These asserts guard only when assertions are enabled; without them a null injector or
    // provider fails later, on get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddressPresenter get() {
    // injects the members of the new presenter before handing it out
    return MembersInjectors.injectMembers(
        membersInjector, new AddressPresenter(apiProvider.get()));
  }

  public static Factory<AddressPresenter> create(MembersInjector<AddressPresenter> membersInjector, Provider<HttpApi> apiProvider) {
    return new AddressPresenterFactory(membersInjector, apiProvider);
  }
}
