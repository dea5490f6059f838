package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class BabyBillPresenterFactory implements b.a.a_2<BabyBillPresenter> {
  private final b.a_2<BabyBillPresenter> membersInjector;
  private final javax.a.a_2<HttpApi> apiProvider;

  public BabyBillPresenterFactory(b.a_2<BabyBillPresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public BabyBillPresenter get() {
    // injects the members of the new presenter before handing it out
    return b.a.b_2.a(
        membersInjector, new BabyBillPresenter(apiProvider.get()));
  }

  public static b.a.a_2<BabyBillPresenter> create(b.a_2<BabyBillPresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    return new BabyBillPresenterFactory(membersInjector, apiProvider);
  }
}
