package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

/**
 * Despite its name, this factory builds OrderDetailPresenter instances, each with its own HttpApi
 * from the provider.
 */
public final class LiveDetailPresenterFactory implements b.a.a_2 {
  private final b.a_2<OrderDetailPresenter> membersInjector;

  private final javax.a.a_2<HttpApi> apiProvider;

  public LiveDetailPresenterFactory(
      b.a_2<OrderDetailPresenter> membersInjector,
      javax.a.a_2<HttpApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // A new presenter is created on every call, and member injection runs on it before it is
    // returned.
    return b.a.b_2.a(membersInjector, new OrderDetailPresenter(apiProvider.get()));
  }

  public static b.a.a_2<OrderDetailPresenter> create(
      b.a_2<OrderDetailPresenter> membersInjector,
      javax.a.a_2<HttpApi> apiProvider) {
    return new LiveDetailPresenterFactory(membersInjector, apiProvider);
  }
}
