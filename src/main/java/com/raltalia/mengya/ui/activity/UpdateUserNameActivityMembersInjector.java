package com.raltalia.mengya.ui.activity;

import com.raltalia.mengya.ui.presenter.UpdateNicknamePresenter;

public final class UpdateUserNameActivityMembersInjector implements b.a_2<UpdateUserNameActivity> {
  private final javax.a.a_2<UpdateNicknamePresenter> nicknamePresenterProvider;

  public UpdateUserNameActivityMembersInjector(javax.a.a_2<UpdateNicknamePresenter> nicknamePresenterProvider) {
    assert nicknamePresenterProvider != null;
    this.nicknamePresenterProvider = nicknamePresenterProvider;
  }

  public static b.a_2<UpdateUserNameActivity> create(javax.a.a_2<UpdateNicknamePresenter> nicknamePresenterProvider) {
    return new UpdateUserNameActivityMembersInjector(nicknamePresenterProvider);
  }

  @Override
  public void injectMembers(UpdateUserNameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = nicknamePresenterProvider.get();
  }
}
