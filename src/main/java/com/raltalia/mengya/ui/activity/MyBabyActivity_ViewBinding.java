/*
 * Fills MyBabyActivity's five bound fields from a source view and forwards leftView clicks to
 * target.onClick. leftView is kept in a field so unbind can remove its listener. After unbind,
 * target is null, so a second unbind throws IllegalStateException.
 */
package com.raltalia.mengya.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.raltalia.mengya.R;

public class MyBabyActivity_ViewBinding<T extends MyBabyActivity> implements Unbinder {
  protected T target;

  private View leftView;

  public MyBabyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type makes binding fail with an
    // exception instead of leaving the field null.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.crashCount = Utils.findRequiredViewAsType(source, R.id.crashCount, "field 'crashCount'", TextView.class);
    target.portrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'portrait'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.leftView, "method 'onClick'");
    leftView = view;
    // The debouncing listener filters rapid repeat clicks, so a fast double tap does not call
    // onClick twice in a row.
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
    // Blocks a second unbind, because by then the fields are already cleared and leftView is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nickname = null;
    target.crashCount = null;
    target.portrait = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing the listener drops the anonymous class, which holds target, so the view no longer
    // keeps the activity reachable.
    leftView.setOnClickListener(null);
    leftView = null;

    this.target = null;
  }
}
