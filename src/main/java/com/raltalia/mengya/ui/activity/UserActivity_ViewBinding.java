/*
 * ButterKnife binding for UserActivity: the constructor assigns the four views that show the user
 * info to the activity's fields, then finds ten click views and gives each a listener that calls
 * the activity's onClick. onClick tells them apart by id and, except for the back view, starts
 * another screen. unbind clears the four fields, removes all ten listeners and drops the target,
 * so the views stop reaching the activity once it is unbound; a second unbind throws
 * IllegalStateException.
 */
package com.raltalia.mengya.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;

public class UserActivity_ViewBinding<T extends UserActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here, not on the activity, only so unbind can take each listener off again.
   */
  private View leftView;
  private View userInfoLayout;
  private View myBabyLayout;
  private View rechargeLayout;
  private View myMessageLayout;
  private View inviteCodeLayout;
  private View inputInviteCodeLayout;
  private View myAddressLayout;
  private View kefuLayout;
  private View setLayout;

  /**
   * Every entry goes to the same onClick, which tells them apart by view id.
   */
  public UserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each of these throws if the id is missing from source or the view has another type;
    // showUserInfo writes into all four, so they must be bound before onResume.
    target.portrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'portrait'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.leaveCoins = Utils.findRequiredViewAsType(source, R.id.leaveCoins, "field 'leaveCoins'", TextView.class);
    // leftView: onClick finishes the activity.
    view = Utils.findRequiredView(source, R.id.leftView, "method 'onClick'");
    leftView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click is
    // handled, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // user_info_layout: onClick opens UpdateUserInfoActivity.
    view = Utils.findRequiredView(source, R.id.user_info_layout, "method 'onClick'");
    userInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // my_baby_layout: onClick opens MyBabyActivity.
    view = Utils.findRequiredView(source, R.id.my_baby_layout, "method 'onClick'");
    myBabyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // recharge_layout: onClick opens InputCoinsActivity.
    view = Utils.findRequiredView(source, R.id.recharge_layout, "method 'onClick'");
    rechargeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // my_message_layout: onClick opens MessageActivity.
    view = Utils.findRequiredView(source, R.id.my_message_layout, "method 'onClick'");
    myMessageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // invite_code_layout: onClick opens InviteCodeActivity.
    view = Utils.findRequiredView(source, R.id.invite_code_layout, "method 'onClick'");
    inviteCodeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // input_invite_code_layout: onClick opens InputInviteCodeActivity.
    view = Utils.findRequiredView(source, R.id.input_invite_code_layout, "method 'onClick'");
    inputInviteCodeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // my_address_layout: onClick opens ChoiceAddressActivity.
    view = Utils.findRequiredView(source, R.id.my_address_layout, "method 'onClick'");
    myAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // kefu_layout: onClick opens KefuActivity.
    view = Utils.findRequiredView(source, R.id.kefu_layout, "method 'onClick'");
    kefuLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // set_layout: onClick opens SetActivity.
    view = Utils.findRequiredView(source, R.id.set_layout, "method 'onClick'");
    setLayout = view;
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
    // target is nulled at the end of unbind, so calling it again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.portrait = null;
    target.nickname = null;
    target.userId = null;
    target.leaveCoins = null;

    // Listeners go before the references do, because once a field is null its view can no longer
    // be reached.
    leftView.setOnClickListener(null);
    leftView = null;
    userInfoLayout.setOnClickListener(null);
    userInfoLayout = null;
    myBabyLayout.setOnClickListener(null);
    myBabyLayout = null;
    rechargeLayout.setOnClickListener(null);
    rechargeLayout = null;
    myMessageLayout.setOnClickListener(null);
    myMessageLayout = null;
    inviteCodeLayout.setOnClickListener(null);
    inviteCodeLayout = null;
    inputInviteCodeLayout.setOnClickListener(null);
    inputInviteCodeLayout = null;
    myAddressLayout.setOnClickListener(null);
    myAddressLayout = null;
    kefuLayout.setOnClickListener(null);
    kefuLayout = null;
    setLayout.setOnClickListener(null);
    setLayout = null;

    this.target = null;
  }
}
