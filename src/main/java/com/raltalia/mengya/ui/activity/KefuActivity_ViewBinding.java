/*
 * A Butter Knife binding that finds the required leftView, attaches a debounced click listener
 * that calls KefuActivity.onClick, and removes that listener again in unbind.
 */
package com.raltalia.mengya.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;

public class KefuActivity_ViewBinding<T extends KefuActivity> implements Unbinder {
  protected T target;

  private View leftView;

  public KefuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftView, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is set to null at the end of this method, so calling unbind a second time throws
    // here.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    leftView.setOnClickListener(null);
    leftView = null;

    this.target = null;
  }
}
