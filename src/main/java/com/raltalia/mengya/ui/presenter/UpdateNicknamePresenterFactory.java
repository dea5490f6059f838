package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

public final class UpdateNicknamePresenterFactory implements b.a.a_2<UpdateNicknamePresenter> {
  private final b.a_2<UpdateNicknamePresenter> membersInjector;
  private final javax.a.a_2<HttpApi> apiProvider;

  public UpdateNicknamePresenterFactory(b.a_2<UpdateNicknamePresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdateNicknamePresenter get() {
    // injects the members of the new presenter before handing it out
    return b.a.b_2.a(
        membersInjector, new UpdateNicknamePresenter(apiProvider.get()));
  }

  public static b.a.a_2<UpdateNicknamePresenter> create(b.a_2<UpdateNicknamePresenter> membersInjector, javax.a.a_2<HttpApi> apiProvider) {
    return new UpdateNicknamePresenterFactory(membersInjector, apiProvider);
  }
}
