/*
 * Assigns a CatchRecordPresenter taken from a Provider to CatchRecordFragment's presenter field.
 * create wraps the provider, and injectMembers casts the object and passes it to injectFragment. A
 * null fragment raises NullPointerException.
 */
package com.raltalia.mengya.ui.fragment;

import com.raltalia.mengya.ui.presenter.CatchRecordPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CatchRecordFragment_MembersInjector implements MembersInjector {
  private final Provider<CatchRecordPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((CatchRecordFragment) instance);
  }


  public CatchRecordFragment_MembersInjector(Provider<CatchRecordPresenter> presenterProvider) {
    // Checked only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CatchRecordFragment> create(Provider<CatchRecordPresenter> presenterProvider) {
    return new CatchRecordFragment_MembersInjector(presenterProvider);
  }

  public void injectFragment(CatchRecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether fragments share one presenter
    // depends on the provider.
    instance.presenter = presenterProvider.get();
  }

}
