package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class LoginPresenterFactory implements b.a.a_2<LoginPresenter> {
  private final b.a_2<LoginPresenter> membersInjector;
  private final javax.a.a_2<HttpApi> apiProvider;

  public LoginPresenterFactory(b.a_2<LoginPresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginPresenter get() {
    // injects the members of the new presenter before handing it out
    return b.a.b_2.a(
        membersInjector, new LoginPresenter(apiProvider.get()));
  }

  public static b.a.a_2<LoginPresenter> create(b.a_2<LoginPresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    return new LoginPresenterFactory(membersInjector, apiProvider);
  }
}
