/*
 * Dagger members injector for MyBabyDetailActivity: it keeps a provider of OrderDetailPresenter
 * and, whenever injectMembers runs, writes the provider's value into the activity's field; create
 * is a static factory that only calls the constructor.
 */
package com.raltalia.mengya.ui.activity;

import com.raltalia.mengya.ui.presenter.OrderDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives MyBabyDetailActivity a OrderDetailPresenter in its field presenter.
 */
public final class MyBabyDetailActivity_MembersInjector implements MembersInjector<MyBabyDetailActivity> {
  private final Provider<OrderDetailPresenter> presenterProvider;

  public MyBabyDetailActivity_MembersInjector(Provider<OrderDetailPresenter> presenterProvider) {
    // A Java assert, active only with assertions on; without them a null provider fails at the
    // first injection instead.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyBabyDetailActivity> create(Provider<OrderDetailPresenter> presenterProvider) {
    return new MyBabyDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyBabyDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
