package com.raltalia.mengya.ui.activity;

import com.raltalia.mengya.ui.presenter.UpdatePortraitPresenter;

public final class UpdateUserInfoActivityMembersInjector implements b.a_2<UpdateUserInfoActivity> {
  private final javax.a.a_2<UpdatePortraitPresenter> userInfoPresenterProvider;

  public UpdateUserInfoActivityMembersInjector(javax.a.a_2<UpdatePortraitPresenter> userInfoPresenterProvider) {
    assert userInfoPresenterProvider != null;
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  public static b.a_2<UpdateUserInfoActivity> create(javax.a.a_2<UpdatePortraitPresenter> userInfoPresenterProvider) {
    return new UpdateUserInfoActivityMembersInjector(userInfoPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateUserInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = userInfoPresenterProvider.get();
  }
}
