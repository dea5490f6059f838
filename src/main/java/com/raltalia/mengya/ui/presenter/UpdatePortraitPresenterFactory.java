package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class UpdatePortraitPresenterFactory implements b.a.a_2<UpdatePortraitPresenter> {
  private final b.a_2<UpdatePortraitPresenter> membersInjector;
  private final javax.a.a_2<HttpApi> apiProvider;

  public UpdatePortraitPresenterFactory(b.a_2<UpdatePortraitPresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdatePortraitPresenter get() {
    // injects the members of the new presenter before handing it out
    return b.a.b_2.a(
        membersInjector, new UpdatePortraitPresenter(apiProvider.get()));
  }

  public static b.a.a_2<UpdatePortraitPresenter> create(b.a_2<UpdatePortraitPresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    return new UpdatePortraitPresenterFactory(membersInjector, apiProvider);
  }
}
