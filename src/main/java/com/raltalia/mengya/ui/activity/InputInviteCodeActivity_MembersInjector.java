/*
 * Dagger members injector for InputInviteCodeActivity: it keeps a provider of InviteCodePresenter
 * and, every time injectMembers runs, writes the provider's value into the activity's field;
 * create is a static factory that only calls the constructor.
 */
package com.raltalia.mengya.ui.activity;

import com.raltalia.mengya.ui.presenter.InviteCodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives InputInviteCodeActivity a InviteCodePresenter in its field presenter.
 */
public final class InputInviteCodeActivity_MembersInjector implements MembersInjector<InputInviteCodeActivity> {
  private final Provider<InviteCodePresenter> presenterProvider;

  public InputInviteCodeActivity_MembersInjector(Provider<InviteCodePresenter> presenterProvider) {
    // Only an assert, so with assertions disabled a null provider is stored and fails later at
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InputInviteCodeActivity> create(Provider<InviteCodePresenter> presenterProvider) {
    return new InputInviteCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InputInviteCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
