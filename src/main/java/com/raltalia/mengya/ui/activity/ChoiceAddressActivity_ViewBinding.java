/*
 * Wires the leftView and addressBtn views of a ChoiceAddressActivity layout to its onClickView
 * method through debouncing listeners, on top of what the base RV activity binding sets up. unbind
 * removes both listeners and drops the view references.
 */
package com.raltalia.mengya.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;
import com.raltalia.mengya.base.BaseRVActivity_ViewBinding;

public class ChoiceAddressActivity_ViewBinding<T extends ChoiceAddressActivity> extends BaseRVActivity_ViewBinding<T> {
  private View leftView;

  private View addressBtn;

  /**
   * Both views call the same target method, so onClickView has to tell them apart by view id.
   * findRequiredView fails at bind time if either id is missing from the layout.
   */
  public ChoiceAddressActivity_ViewBinding(final T target, View source) {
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
    view = Utils.findRequiredView(source, R.id.addressBtn, "method 'onClickView'");
    addressBtn = view;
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
    addressBtn.setOnClickListener(null);
    addressBtn = null;
  }
}
