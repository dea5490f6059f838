/*
 * Dagger members injector for LoginActivity: it holds a provider of WxLoginPresenter and, on
 * injectMembers, assigns its value to the activity's loginPresenter field; create only wraps the
 * constructor.
 */
package com.raltalia.mengya.ui.activity;

import com.raltalia.mengya.ui.presenter.WxLoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives LoginActivity a WxLoginPresenter in its field loginPresenter.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<WxLoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<WxLoginPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<WxLoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target field is loginPresenter, not presenter as in the other activities' injectors.
    instance.loginPresenter = presenterProvider.get();
  }
}
