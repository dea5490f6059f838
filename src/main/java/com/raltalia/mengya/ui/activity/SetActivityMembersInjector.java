/*
 * Sets the presenter field of a SetActivity to a UserInfoPresenter drawn from a Dagger Provider,
 * with create as a static shortcut to the constructor.
 */
package com.raltalia.mengya.ui.activity;

import com.raltalia.mengya.ui.presenter.UserInfoPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetActivityMembersInjector implements MembersInjector<SetActivity> {
  private final Provider<UserInfoPresenter> userInfoPresenterProvider;

  public SetActivityMembersInjector(Provider<UserInfoPresenter> userInfoPresenterProvider) {
    // Asserts run only when the JVM enables them, so otherwise a null provider is kept and fails
    // at the first injection.
    assert userInfoPresenterProvider != null;
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  public static MembersInjector<SetActivity> create(Provider<UserInfoPresenter> userInfoPresenterProvider) {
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
