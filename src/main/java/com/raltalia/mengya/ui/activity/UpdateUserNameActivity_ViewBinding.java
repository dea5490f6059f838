/*
 * ButterKnife binding for UpdateUserNameActivity: the constructor assigns the name EditText to the
 * activity and fits the back and save views with listeners that both call the activity's onClick.
 * unbind clears the field, removes both listeners and drops the target; calling it twice throws.
 */
package com.raltalia.mengya.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;

public class UpdateUserNameActivity_ViewBinding<T extends UpdateUserNameActivity> implements Unbinder {
  protected T target;

  private View leftView;

  private View rightView;

  public UpdateUserNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if nickname_et is missing from source or is not an EditText.
    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.nickname_et, "field 'nicknameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.leftView, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The save view: onClick checks the trimmed text and starts the update.
    view = Utils.findRequiredView(source, R.id.rightView, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nicknameEt = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;

    this.target = null;
  }
}
