package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class AddressPresenterFactory implements b.a.a_2<AddressPresenter> {
  private final b.a_2<AddressPresenter> membersInjector;
  private final javax.a.a_2<HttpApi> apiProvider;

  public AddressPresenterFactory(b.a_2<AddressPresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddressPresenter get() {
    // injects the members of the new presenter before handing it out
    return b.a.b_2.a(
        membersInjector, new AddressPresenter(apiProvider.get()));
  }

  public static b.a.a_2<AddressPresenter> create(b.a_2<AddressPresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    return new AddressPresenterFactory(membersInjector, apiProvider);
  }
}
