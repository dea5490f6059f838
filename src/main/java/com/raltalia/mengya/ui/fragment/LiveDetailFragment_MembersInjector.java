/*
 * Assigns a LiveCatchPresenter taken from a Provider to LiveDetailFragment's presenter field.
 * create wraps the provider, and injectMembers casts the object and forwards it to injectFragment.
 * A null fragment raises NullPointerException.
 */
package com.raltalia.mengya.ui.fragment;

import com.raltalia.mengya.ui.presenter.LiveCatchPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveDetailFragment_MembersInjector implements MembersInjector {
  private final Provider<LiveCatchPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((LiveDetailFragment) instance);
  }


  public LiveDetailFragment_MembersInjector(Provider<LiveCatchPresenter> presenterProvider) {
    // Checked only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveDetailFragment> create(Provider<LiveCatchPresenter> presenterProvider) {
    return new LiveDetailFragment_MembersInjector(presenterProvider);
  }

  public void injectFragment(LiveDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so sharing of the presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }

}
