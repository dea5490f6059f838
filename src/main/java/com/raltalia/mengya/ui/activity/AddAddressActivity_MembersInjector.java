/*
 * Fills the presenter field of an AddAddressActivity by assigning it directly, which needs that
 * field to be visible within the package. Each injectMembers call takes a fresh
 * presenterProvider.get(). A null activity raises a NullPointerException with the message shown,
 * and the constructor assert checks the provider only when assertions are enabled.
 */
package com.raltalia.mengya.ui.activity;

import com.raltalia.mengya.ui.presenter.AddressEditPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives AddAddressActivity a AddressEditPresenter in its field presenter.
 */
public final class AddAddressActivity_MembersInjector implements MembersInjector<AddAddressActivity> {
  private final Provider<AddressEditPresenter> presenterProvider;

  public AddAddressActivity_MembersInjector(Provider<AddressEditPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddAddressActivity> create(Provider<AddressEditPresenter> presenterProvider) {
    return new AddAddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
