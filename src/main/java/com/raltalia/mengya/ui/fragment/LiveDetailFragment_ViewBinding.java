/*
 * Connects LiveDetailFragment's view fields to views in an inflated layout and routes clicks on
 * the back view to the fragment's onClick. The constructor looks up each required view by id and
 * type and assigns it, while unbind clears those fields, removes the click listener and drops the
 * target reference.
 */
package com.raltalia.mengya.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.raltalia.mengya.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveDetailFragment_ViewBinding<T extends LiveDetailFragment> implements Unbinder {
  protected T target;

  private View backView;

  public LiveDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks the id or holds a
    // different view type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops repeat clicks arriving in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so a binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.webView = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
