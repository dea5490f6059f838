/*
 * Binds InviteCodeActivity's inviteCode field and wires leftView and both share buttons to its
 * onClick. Each goes through a debouncing listener, which drops repeated clicks in quick
 * succession so rapid taps do not start several shares. unbind reverses all of this and may run
 * only once.
 */
package com.raltalia.mengya.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;

public class InviteCodeActivity_ViewBinding<T extends InviteCodeActivity> implements Unbinder {
  protected T target;

  private View leftView;

  private View shareChatBtn;

  private View shareFriendCircleBtn;

  public InviteCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails at bind time if invite_code is missing or is not a TextView, with inviteCode named in
    // the error message.
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.leftView, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three listeners call the same target method, and the clicked view's id selects the
    // branch.
    view = Utils.findRequiredView(source, R.id.btn_share_chat, "method 'onClick'");
    shareChatBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_friend_circle, "method 'onClick'");
    shareFriendCircleBtn = view;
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
    // Guards against a second unbind, which would otherwise call methods on the view fields
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inviteCode = null;

    leftView.setOnClickListener(null);
    leftView = null;
    shareChatBtn.setOnClickListener(null);
    shareChatBtn = null;
    shareFriendCircleBtn.setOnClickListener(null);
    shareFriendCircleBtn = null;

    // Cleared last, after every listener has been removed.
    this.target = null;
  }
}
