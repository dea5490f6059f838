/*
 * Dagger members injector for WXEntryActivity. injectMembers writes whatever the provider's get
 * returns straight into the activity's presenter field, so that field has to stay non-private for
 * this class to compile.
 */
package com.raltalia.mengya.wxapi;

import com.raltalia.mengya.ui.presenter.WXLoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives WXEntryActivity a WXLoginPresenter in its field presenter.
 */
public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<WXLoginPresenter> presenterProvider;

  public WXEntryActivity_MembersInjector(Provider<WXLoginPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WXEntryActivity> create(Provider<WXLoginPresenter> presenterProvider) {
    return new WXEntryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    // A null activity fails loudly instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
