/*
 * Provides CatchRecordPresenter objects to Dagger; get constructs one per call from the HttpApi
 * its provider returns and then runs the members injector on it, so two calls yield two distinct
 * presenters.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CatchRecordPresenterFactory implements Factory<CatchRecordPresenter> {
  private final MembersInjector<CatchRecordPresenter> membersInjector;
  private final Provider<HttpApi> apiProvider;

  public CatchRecordPresenterFactory(MembersInjector<CatchRecordPresenter> membersInjector, Provider<HttpApi> apiProvider) {
    // Asserts are skipped unless enabled in the JVM, in which case null arguments pass through
    // unnoticed until get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CatchRecordPresenter get() {
    // injects the members of the new presenter before handing it out
    return MembersInjectors.injectMembers(
        membersInjector, new CatchRecordPresenter(apiProvider.get()));
  }

  public static Factory<CatchRecordPresenter> create(MembersInjector<CatchRecordPresenter> membersInjector, Provider<HttpApi> apiProvider) {
    return new CatchRecordPresenterFactory(membersInjector, apiProvider);
  }
}
