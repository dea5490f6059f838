/*
 * ButterKnife binding for WebActivity: the constructor assigns the WebView to the activity and
 * wires the back view to the activity's onClick. unbind clears both and drops the target; a second
 * call throws.
 */
package com.raltalia.mengya.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  private View leftView;

  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if webView is missing from source or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.leftView, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // WebActivity's onClick takes no view, so the clicked view is not passed on; it goes back
        // with onBackPressed.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    leftView.setOnClickListener(null);
    leftView = null;

    this.target = null;
  }
}
