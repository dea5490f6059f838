/*
 * Builds an AddressEditPresenter for Dagger: get takes an HttpApi from its provider, constructs
 * the presenter with it, and runs the members injector over the new instance before returning it.
 * Each get call creates a separate presenter.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AddressEditPresenterFactory implements Factory<AddressEditPresenter> {
  private final MembersInjector<AddressEditPresenter> membersInjector;
  private final Provider<HttpApi> apiProvider;

  public AddressEditPresenterFactory(MembersInjector<AddressEditPresenter> membersInjector, Provider<HttpApi> apiProvider) {
    // Both asserts apply only with assertions enabled; otherwise null arguments are stored and
    // fail on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddressEditPresenter get() {
    // injects the members of the new presenter before handing it out
    return MembersInjectors.injectMembers(
        membersInjector, new AddressEditPresenter(apiProvider.get()));
  }

  public static Factory<AddressEditPresenter> create(MembersInjector<AddressEditPresenter> membersInjector, Provider<HttpApi> apiProvider) {
    return new AddressEditPresenterFactory(membersInjector, apiProvider);
  }
}
