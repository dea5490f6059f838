/*
 * Binds codeTv and routes clicks on leftView and submit_btn through debouncing listeners to
 * InputInviteCodeActivity.onClick, which tells them apart by id. unbind nulls the field, removes
 * both listeners and may run only once.
 */
package com.raltalia.mengya.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;

public class InputInviteCodeActivity_ViewBinding<T extends InputInviteCodeActivity> implements Unbinder {
  protected T target;

  private View leftView;

  private View submitBtn;

  public InputInviteCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails at bind time if code_tv is missing or is not an EditText, with codeTv named in the
    // error message.
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.leftView, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    submitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.codeTv = null;

    leftView.setOnClickListener(null);
    leftView = null;
    submitBtn.setOnClickListener(null);
    submitBtn = null;

    this.target = null;
  }
}
