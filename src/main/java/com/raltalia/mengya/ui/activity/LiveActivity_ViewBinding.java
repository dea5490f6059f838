/*
 * A Butter Knife binding that puts the required viewpager view into LiveActivity.viewPager and
 * clears it on unbind. Calling unbind twice throws.
 */
package com.raltalia.mengya.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;

public class LiveActivity_ViewBinding<T extends LiveActivity> implements Unbinder {
  protected T target;

  public LiveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the field means the activity no longer holds the view after unbind.
    target.viewPager = null;

    this.target = null;
  }
}
