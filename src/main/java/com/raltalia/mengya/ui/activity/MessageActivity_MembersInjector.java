/*
 * Dagger members injector for MessageActivity: it holds a provider of MessagePresenter and, on
 * each injectMembers call, assigns the provider's current value to the activity's field; create is
 * a static factory equal to the constructor.
 */
package com.raltalia.mengya.ui.activity;

import com.raltalia.mengya.ui.presenter.MessagePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives MessageActivity a MessagePresenter in its field presenter.
 */
public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<MessagePresenter> presenterProvider;

  public MessageActivity_MembersInjector(Provider<MessagePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageActivity> create(Provider<MessagePresenter> presenterProvider) {
    return new MessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider call per injection, so a second injectMembers overwrites the field.
    instance.presenter = presenterProvider.get();
  }
}
