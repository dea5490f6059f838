/*
 * Binds only the leftView of an ExchangeActivity layout to onClickView through a debouncing
 * listener, on top of the base RV activity binding. unbind removes that listener and drops the
 * reference.
 */
package com.raltalia.mengya.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;
import com.raltalia.mengya.base.BaseRVActivity_ViewBinding;

public class ExchangeActivity_ViewBinding<T extends ExchangeActivity> extends BaseRVActivity_ViewBinding<T> {
  private View leftView;

  /**
   * findRequiredView fails at bind time if the layout has no leftView.
   */
  public ExchangeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.leftView, "method 'onClickView'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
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
