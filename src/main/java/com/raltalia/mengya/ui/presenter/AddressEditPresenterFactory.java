package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class AddressEditPresenterFactory implements b.a.a_2<AddressEditPresenter> {
  private final b.a_2<AddressEditPresenter> membersInjector;
  private final javax.a.a_2<HttpApi> apiProvider;

  public AddressEditPresenterFactory(b.a_2<AddressEditPresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddressEditPresenter get() {
    // injects the members of the new presenter before handing it out
    return b.a.b_2.a(
        membersInjector, new AddressEditPresenter(apiProvider.get()));
  }

  public static b.a.a_2<AddressEditPresenter> create(b.a_2<AddressEditPresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    return new AddressEditPresenterFactory(membersInjector, apiProvider);
  }
}
