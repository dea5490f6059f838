/*
 * Assigns a LiveRoomPresenter taken from a Provider to LiveFragment's presenter field. create
 * wraps the provider, and injectMembers casts the object and forwards it to injectFragment. A null
 * fragment raises NullPointerException.
 */
package com.raltalia.mengya.ui.fragment;

import com.raltalia.mengya.ui.presenter.LiveRoomPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveFragment_MembersInjector implements MembersInjector {
  private final Provider<LiveRoomPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((LiveFragment) instance);
  }


  public LiveFragment_MembersInjector(Provider<LiveRoomPresenter> presenterProvider) {
    // Checked only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveFragment> create(Provider<LiveRoomPresenter> presenterProvider) {
    return new LiveFragment_MembersInjector(presenterProvider);
  }

  public void injectFragment(LiveFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so sharing of the presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }

}
