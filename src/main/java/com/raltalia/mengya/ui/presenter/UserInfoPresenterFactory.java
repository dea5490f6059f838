/*
 * Supplies UserInfoPresenter instances to Dagger; get builds one presenter per call around an
 * HttpApi from apiProvider and runs the members injector on it before returning it.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;
  private final Provider<HttpApi> apiProvider;

  public UserInfoPresenterFactory(MembersInjector<UserInfoPresenter> membersInjector, Provider<HttpApi> apiProvider) {
    // These checks exist only when assertions are enabled, so normally null arguments are accepted
    // and fail at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // injects the members of the new presenter before handing it out
    return MembersInjectors.injectMembers(
        membersInjector, new UserInfoPresenter(apiProvider.get()));
  }

  public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> membersInjector, Provider<HttpApi> apiProvider) {
    return new UserInfoPresenterFactory(membersInjector, apiProvider);
  }
}
