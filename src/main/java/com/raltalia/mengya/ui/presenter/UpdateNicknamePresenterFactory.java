/*
 * Produces UpdateNicknamePresenter instances for Dagger; each get call takes an HttpApi from
 * apiProvider, creates a new presenter with it and lets the members injector fill the presenter's
 * injected members before returning it.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UpdateNicknamePresenterFactory implements Factory<UpdateNicknamePresenter> {
  private final MembersInjector<UpdateNicknamePresenter> membersInjector;
  private final Provider<HttpApi> apiProvider;

  public UpdateNicknamePresenterFactory(MembersInjector<UpdateNicknamePresenter> membersInjector, Provider<HttpApi> apiProvider) {
    // The assert checks fire only when assertions are enabled, so in a normal run null arguments
    // are stored without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdateNicknamePresenter get() {
    // injects the members of the new presenter before handing it out
    return MembersInjectors.injectMembers(
        membersInjector, new UpdateNicknamePresenter(apiProvider.get()));
  }

  public static Factory<UpdateNicknamePresenter> create(MembersInjector<UpdateNicknamePresenter> membersInjector, Provider<HttpApi> apiProvider) {
    return new UpdateNicknamePresenterFactory(membersInjector, apiProvider);
  }
}
