/*
 * Binds InputCoinsActivity's recyclerView and leaveCoins fields from the layout and routes
 * leftView and rightView clicks through debouncing listeners to onClick. unbind clears those
 * fields and listeners and may run only once.
 */
package com.raltalia.mengya.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;

public class InputCoinsActivity_ViewBinding<T extends InputCoinsActivity> implements Unbinder {
  protected T target;

  private View leftView;

  private View rightView;

  public InputCoinsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // These are type-checked lookups. A missing view, or one of another class, fails at bind time
    // with the field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.leaveCoins = Utils.findRequiredViewAsType(source, R.id.leaveCoins, "field 'leaveCoins'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.leftView, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightView, "method 'onClick'");
    rightView = view;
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
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.leaveCoins = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;

    // Cleared last so that the guard above catches any later unbind.
    this.target = null;
  }
}
