package com.raltalia.mengya.ui.activity;

import com.raltalia.mengya.ui.presenter.UserInfoPresenter;

public final class SetActivityMembersInjector implements b.a_2<SetActivity> {
  private final javax.a.a_2<UserInfoPresenter> userInfoPresenterProvider;

  public SetActivityMembersInjector(javax.a.a_2<UserInfoPresenter> userInfoPresenterProvider) {
    assert userInfoPresenterProvider != null;
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  public static b.a_2<SetActivity> create(javax.a.a_2<UserInfoPresenter> userInfoPresenterProvider) {
    return new SetActivityMembersInjector(userInfoPresenterProvider);
  }

  @Override
  public void injectMembers(SetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = userInfoPresenterProvider.get();
  }
}
