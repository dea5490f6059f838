package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class ExchangePresenterFactory implements b.a.a_2<ExchangePresenter> {
  private final b.a_2<ExchangePresenter> membersInjector;
  private final javax.a.a_2<HttpApi> apiProvider;

  public ExchangePresenterFactory(b.a_2<ExchangePresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ExchangePresenter get() {
    // injects the members of the new presenter before handing it out
    return b.a.b_2.a(
        membersInjector, new ExchangePresenter(apiProvider.get()));
  }

  public static b.a.a_2<ExchangePresenter> create(b.a_2<ExchangePresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    return new ExchangePresenterFactory(membersInjector, apiProvider);
  }
}
