/*
 * A Butter Knife binding that finds the required btn_login view, keeps it in loginButton, and
 * routes debounced clicks on it to LoginActivity.onClick. unbind removes the listener.
 */
package com.raltalia.mengya.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View loginButton;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared at the end of this method, so a second unbind throws here.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    loginButton.setOnClickListener(null);
    loginButton = null;

    this.target = null;
  }
}
