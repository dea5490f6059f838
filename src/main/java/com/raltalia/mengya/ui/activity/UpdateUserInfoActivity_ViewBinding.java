/*
 * ButterKnife binding for UpdateUserInfoActivity: the constructor finds three views and assigns
 * them to fields of the activity, then fits three click views with listeners that call the
 * activity's onClick. unbind reverses the work: it clears the activity's fields, removes the
 * listeners and drops the target. A second call then throws IllegalStateException.
 */
package com.raltalia.mengya.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;

public class UpdateUserInfoActivity_ViewBinding<T extends UpdateUserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The click views are held by this binding rather than by the activity, so that unbind can
   * detach their listeners.
   */
  private View leftView;

  private View portraitLayout;

  private View nameLayout;

  /**
   * The three click targets go to the same onClick, which tells them apart by view id.
   */
  public UpdateUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type; the string only names the field in that error.
    target.portrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'portrait'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.parentView = Utils.findRequiredView(source, R.id.parent, "field 'parentView'");
    view = Utils.findRequiredView(source, R.id.leftView, "method 'onClick'");
    leftView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous click has
    // been handled, so one quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.protrait_layout, "method 'onClick'");
    portraitLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_layout, "method 'onClick'");
    nameLayout = view;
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
    // target is nulled at the end of unbind, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.portrait = null;
    target.nickname = null;
    target.parentView = null;

    leftView.setOnClickListener(null);
    leftView = null;
    portraitLayout.setOnClickListener(null);
    portraitLayout = null;
    nameLayout.setOnClickListener(null);
    nameLayout = null;

    this.target = null;
  }
}
