/*
 * Sets the presenter field of an UpdateUserInfoActivity to an UpdatePortraitPresenter taken from a
 * Dagger Provider, with create as a static shortcut to the constructor.
 */
package com.raltalia.mengya.ui.activity;

import com.raltalia.mengya.ui.presenter.UpdatePortraitPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdateUserInfoActivityMembersInjector implements MembersInjector<UpdateUserInfoActivity> {
  private final Provider<UpdatePortraitPresenter> userInfoPresenterProvider;

  public UpdateUserInfoActivityMembersInjector(Provider<UpdatePortraitPresenter> userInfoPresenterProvider) {
    assert userInfoPresenterProvider != null;
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  public static MembersInjector<UpdateUserInfoActivity> create(Provider<UpdatePortraitPresenter> userInfoPresenterProvider) {
    return new UpdateUserInfoActivityMembersInjector(userInfoPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateUserInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The null check above runs first, so a null activity throws before the provider is asked for
    // anything, and every call asks the provider again for a presenter.
    instance.presenter = userInfoPresenterProvider.get();
  }
}
