/*
 * Builds on BaseRVActivity_ViewBinding, which handles the base class's bindings, and adds only the
 * leftView click, forwarded to MyBabyDetailActivity.onClick. That method's switch closes the
 * screen for this id. unbind lets the superclass clear its state first, then removes the listener
 * and the stored view.
 */
package com.raltalia.mengya.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;
import com.raltalia.mengya.base.BaseRVActivity_ViewBinding;

public class MyBabyDetailActivity_ViewBinding<T extends MyBabyDetailActivity> extends BaseRVActivity_ViewBinding<T> {
  private View leftView;

  public MyBabyDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.leftView, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    leftView.setOnClickListener(null);
    leftView = null;
  }
}
