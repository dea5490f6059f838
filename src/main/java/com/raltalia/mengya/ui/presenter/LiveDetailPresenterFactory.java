/*
 * Creates OrderDetailPresenter instances for Dagger: each get builds a new presenter from the
 * HttpApi the provider supplies, then runs member injection on it. The static create wraps the two
 * dependencies in this factory.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LiveDetailPresenterFactory implements Factory {
  private final MembersInjector<OrderDetailPresenter> membersInjector;

  private final Provider<HttpApi> apiProvider;

  public LiveDetailPresenterFactory(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<HttpApi> apiProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new OrderDetailPresenter(apiProvider.get()));
  }

  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<HttpApi> apiProvider) {
    return new LiveDetailPresenterFactory(membersInjector, apiProvider);
  }
}
