package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class UserInfoPresenterFactory implements b.a.a_2<UserInfoPresenter> {
  private final b.a_2<UserInfoPresenter> membersInjector;
  private final javax.a.a_2<HttpApi> apiProvider;

  public UserInfoPresenterFactory(b.a_2<UserInfoPresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // injects the members of the new presenter before handing it out
    return b.a.b_2.a(
        membersInjector, new UserInfoPresenter(apiProvider.get()));
  }

  public static b.a.a_2<UserInfoPresenter> create(b.a_2<UserInfoPresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    return new UserInfoPresenterFactory(membersInjector, apiProvider);
  }
}
