/*
 * Binds SetActivity's two switches and sends clicks on leftView and unlogin_btn to the same
 * target.onClick, which tells them apart by view id. Both clickable views are kept in fields so
 * unbind can clear their listeners. unbind then nulls target, so a second call throws
 * IllegalStateException.
 */
package com.raltalia.mengya.ui.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  protected T target;

  private View leftView;

  private View unloginButton;

  public SetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view that is not a SwitchCompat fails binding with an
    // exception.
    target.bg_music_switch = Utils.findRequiredViewAsType(source, R.id.bg_music_switch, "field 'bg_music_switch'", SwitchCompat.class);
    target.sound_switch = Utils.findRequiredViewAsType(source, R.id.sound_switch, "field 'sound_switch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.leftView, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The local view is reused for the second lookup, so unloginButton keeps its own reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.unlogin_btn, "method 'onClick'");
    unloginButton = view;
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
    // Guards against a second unbind, when the views have already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bg_music_switch = null;
    target.sound_switch = null;

    // Removing each listener lets go of the anonymous class that holds target.
    leftView.setOnClickListener(null);
    leftView = null;
    unloginButton.setOnClickListener(null);
    unloginButton = null;

    this.target = null;
  }
}
