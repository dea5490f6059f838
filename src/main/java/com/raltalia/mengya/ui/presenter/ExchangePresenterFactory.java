/*
 * Supplies ExchangePresenter instances to Dagger by constructing each from an HttpApi fetched
 * through apiProvider and then passing it through MembersInjectors.injectMembers, which runs the
 * injector and returns the same object.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ExchangePresenterFactory implements Factory<ExchangePresenter> {
  private final MembersInjector<ExchangePresenter> membersInjector;
  private final Provider<HttpApi> apiProvider;

  public ExchangePresenterFactory(MembersInjector<ExchangePresenter> membersInjector, Provider<HttpApi> apiProvider) {
    // Only enforced with assertions on; otherwise nulls are stored and the first get fails on
    // them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ExchangePresenter get() {
    // injects the members of the new presenter before handing it out
    return MembersInjectors.injectMembers(
        membersInjector, new ExchangePresenter(apiProvider.get()));
  }

  public static Factory<ExchangePresenter> create(MembersInjector<ExchangePresenter> membersInjector, Provider<HttpApi> apiProvider) {
    return new ExchangePresenterFactory(membersInjector, apiProvider);
  }
}
