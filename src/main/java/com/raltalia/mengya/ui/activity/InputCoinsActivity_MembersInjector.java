/*
 * Dagger members injector for InputCoinsActivity: it holds a provider of PayPresenter and, on each
 * injectMembers call, assigns the provider's value to the activity's field; create simply calls
 * the constructor.
 */
package com.raltalia.mengya.ui.activity;

import com.raltalia.mengya.ui.presenter.PayPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives InputCoinsActivity a PayPresenter in its field presenter.
 */
public final class InputCoinsActivity_MembersInjector implements MembersInjector<InputCoinsActivity> {
  private final Provider<PayPresenter> presenterProvider;

  public InputCoinsActivity_MembersInjector(Provider<PayPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InputCoinsActivity> create(Provider<PayPresenter> presenterProvider) {
    return new InputCoinsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InputCoinsActivity instance) {
    // A null activity fails fast with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
