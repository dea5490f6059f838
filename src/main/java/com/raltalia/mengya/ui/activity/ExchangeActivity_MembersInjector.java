/*
 * Dagger members injector for ExchangeActivity: it keeps a provider of ExchangePresenter and, when
 * injectMembers runs, stores the provider's value into the activity's field; create is a static
 * factory equal to the constructor.
 */
package com.raltalia.mengya.ui.activity;

import com.raltalia.mengya.ui.presenter.ExchangePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives ExchangeActivity a ExchangePresenter in its field presenter.
 */
public final class ExchangeActivity_MembersInjector implements MembersInjector<ExchangeActivity> {
  private final Provider<ExchangePresenter> presenterProvider;

  public ExchangeActivity_MembersInjector(Provider<ExchangePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExchangeActivity> create(Provider<ExchangePresenter> presenterProvider) {
    return new ExchangeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExchangeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per call, so injecting again replaces the field with whatever
    // it returns then.
    instance.presenter = presenterProvider.get();
  }
}
