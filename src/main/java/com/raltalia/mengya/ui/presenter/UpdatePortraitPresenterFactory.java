/*
 * Creates UpdatePortraitPresenter instances for Dagger; get builds a new presenter from the
 * HttpApi its provider returns and runs the members injector over it, returning that same
 * instance.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UpdatePortraitPresenterFactory implements Factory<UpdatePortraitPresenter> {
  private final MembersInjector<UpdatePortraitPresenter> membersInjector;
  private final Provider<HttpApi> apiProvider;

  public UpdatePortraitPresenterFactory(MembersInjector<UpdatePortraitPresenter> membersInjector, Provider<HttpApi> apiProvider) {
    // Asserts are active only when enabled in the JVM; without them a null injector or provider is
    // kept and the failure moves to the first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdatePortraitPresenter get() {
    // injects the members of the new presenter before handing it out
    return MembersInjectors.injectMembers(
        membersInjector, new UpdatePortraitPresenter(apiProvider.get()));
  }

  public static Factory<UpdatePortraitPresenter> create(MembersInjector<UpdatePortraitPresenter> membersInjector, Provider<HttpApi> apiProvider) {
    return new UpdatePortraitPresenterFactory(membersInjector, apiProvider);
  }
}
