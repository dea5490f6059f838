/*
 * Extends the base refresh-activity binding, whose constructor runs first. On top of it, this
 * binding adds a debounced click listener on the required leftView that calls
 * MessageActivity.onClick with the clicked view.
 */
package com.raltalia.mengya.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;
import com.raltalia.mengya.base.BaseRVRefreshActivity_ViewBinding;

public class MessageActivity_ViewBinding<T extends MessageActivity> extends BaseRVRefreshActivity_ViewBinding<T> {
  private View leftView;

  public MessageActivity_ViewBinding(final T target, View source) {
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
    // The base class's bindings are cleared first, then this class removes its own leftView
    // listener.
    super.unbind();

    leftView.setOnClickListener(null);
    leftView = null;
  }
}
