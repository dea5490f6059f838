/*
 * Creates BabyBillPresenter instances for Dagger. get asks the api provider for an HttpApi, wraps
 * it in a new presenter and lets the members injector complete it, so a caller never receives a
 * presenter whose injected members are unset.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BabyBillPresenterFactory implements Factory<BabyBillPresenter> {
  private final MembersInjector<BabyBillPresenter> membersInjector;
  private final Provider<HttpApi> apiProvider;

  public BabyBillPresenterFactory(MembersInjector<BabyBillPresenter> membersInjector, Provider<HttpApi> apiProvider) {
    // Null checks hold only with assertions enabled; otherwise a null argument is accepted here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public BabyBillPresenter get() {
    // injects the members of the new presenter before handing it out
    return MembersInjectors.injectMembers(
        membersInjector, new BabyBillPresenter(apiProvider.get()));
  }

  public static Factory<BabyBillPresenter> create(MembersInjector<BabyBillPresenter> membersInjector, Provider<HttpApi> apiProvider) {
    return new BabyBillPresenterFactory(membersInjector, apiProvider);
  }
}
