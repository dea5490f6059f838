/*
 * Dagger members injector for ChoiceAddressActivity: it holds a provider of AddressPresenter and,
 * on each injectMembers call, writes the provider's current value into the activity's field;
 * create only wraps the constructor.
 */
package com.raltalia.mengya.ui.activity;

import com.raltalia.mengya.ui.presenter.AddressPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives ChoiceAddressActivity a AddressPresenter in its field presenter.
 */
public final class ChoiceAddressActivity_MembersInjector implements MembersInjector<ChoiceAddressActivity> {
  private final Provider<AddressPresenter> presenterProvider;

  public ChoiceAddressActivity_MembersInjector(Provider<AddressPresenter> presenterProvider) {
    // This check is a Java assert, so it runs only when assertions are enabled; otherwise a null
    // provider surfaces at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChoiceAddressActivity> create(Provider<AddressPresenter> presenterProvider) {
    return new ChoiceAddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChoiceAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
