/*
 * Sets the presenter field of an UpdateUserNameActivity to an UpdateNicknamePresenter obtained
 * from a Dagger Provider; create wraps the constructor for callers that want a MembersInjector.
 */
package com.raltalia.mengya.ui.activity;

import com.raltalia.mengya.ui.presenter.UpdateNicknamePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdateUserNameActivityMembersInjector implements MembersInjector<UpdateUserNameActivity> {
  private final Provider<UpdateNicknamePresenter> nicknamePresenterProvider;

  public UpdateUserNameActivityMembersInjector(Provider<UpdateNicknamePresenter> nicknamePresenterProvider) {
    // Checked only with assertions enabled; with them off a null provider is stored and surfaces
    // as a NullPointerException in injectMembers.
    assert nicknamePresenterProvider != null;
    this.nicknamePresenterProvider = nicknamePresenterProvider;
  }

  public static MembersInjector<UpdateUserNameActivity> create(Provider<UpdateNicknamePresenter> nicknamePresenterProvider) {
    return new UpdateUserNameActivityMembersInjector(nicknamePresenterProvider);
  }

  @Override
  public void injectMembers(UpdateUserNameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = nicknamePresenterProvider.get();
  }
}
