package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class WXLoginPresenterFactory implements b.a.a_2<WXLoginPresenter> {
  private final b.a_2<WXLoginPresenter> membersInjector;
  private final javax.a.a_2<HttpApi> apiProvider;

  public WXLoginPresenterFactory(b.a_2<WXLoginPresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public WXLoginPresenter get() {
    // injects the members of the new presenter before handing it out
    return b.a.b_2.a(
        membersInjector, new WXLoginPresenter(apiProvider.get()));
  }

  public static b.a.a_2<WXLoginPresenter> create(b.a_2<WXLoginPresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    return new WXLoginPresenterFactory(membersInjector, apiProvider);
  }
}
