/*
 * A Butter Knife binding for MainActivity. It puts the required banner, recyclerView and
 * refreshLayout views into their fields, typed as BannerLayout, RecyclerView and the refresh
 * layout class. It also routes debounced clicks on leftView to onClick. unbind clears those fields
 * and the listener, and throws if it is called a second time.
 */
package com.raltalia.mengya.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bannerlayout.widget.BannerLayout;
import com.raltalia.mengya.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View leftView;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", com.scwang.smartrefresh.layout.api.RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.leftView, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is used so the fields can be cleared after the null check; this.target itself
    // is set to null last.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    leftView.setOnClickListener(null);
    leftView = null;

    this.target = null;
  }
}
