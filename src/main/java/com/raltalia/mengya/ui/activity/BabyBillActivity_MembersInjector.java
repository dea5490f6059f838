/*
 * Dagger members injector for BabyBillActivity: it keeps a provider of BabyBillPresenter and, each
 * time injectMembers runs, stores what the provider returns into the activity's field; create is a
 * static factory that only calls the constructor.
 */
package com.raltalia.mengya.ui.activity;

import com.raltalia.mengya.ui.presenter.BabyBillPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives BabyBillActivity a BabyBillPresenter in its field presenter.
 */
public final class BabyBillActivity_MembersInjector implements MembersInjector<BabyBillActivity> {
  private final Provider<BabyBillPresenter> presenterProvider;

  public BabyBillActivity_MembersInjector(Provider<BabyBillPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BabyBillActivity> create(Provider<BabyBillPresenter> presenterProvider) {
    return new BabyBillActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BabyBillActivity instance) {
    // A null activity throws here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
