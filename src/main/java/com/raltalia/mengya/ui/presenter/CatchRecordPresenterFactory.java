package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class CatchRecordPresenterFactory implements b.a.a_2<CatchRecordPresenter> {
  private final b.a_2<CatchRecordPresenter> membersInjector;
  private final javax.a.a_2<HttpApi> apiProvider;

  public CatchRecordPresenterFactory(b.a_2<CatchRecordPresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CatchRecordPresenter get() {
    // injects the members of the new presenter before handing it out
    return b.a.b_2.a(
        membersInjector, new CatchRecordPresenter(apiProvider.get()));
  }

  public static b.a.a_2<CatchRecordPresenter> create(b.a_2<CatchRecordPresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    return new CatchRecordPresenterFactory(membersInjector, apiProvider);
  }
}
