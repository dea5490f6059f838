/*
 * Extends the base refresh-list binding: it routes leftView clicks to BabyBillActivity.onClick
 * through a debouncing listener, and its unbind first clears the base bindings and then that
 * listener.
 */
package com.raltalia.mengya.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;
import com.raltalia.mengya.base.BaseRVRefreshActivity_ViewBinding;

public class BabyBillActivity_ViewBinding<T extends BabyBillActivity> extends BaseRVRefreshActivity_ViewBinding<T> {

  private View leftView;

  public BabyBillActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.leftView, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
