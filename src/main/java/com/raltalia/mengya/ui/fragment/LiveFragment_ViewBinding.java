/*
 * Binds LiveFragment's view fields to views in a layout by id and sends clicks from nine views to
 * the fragment's single onClick method. The constructor looks up every view as required, so a
 * missing id or a view of the wrong type throws at bind time with the quoted field description.
 * Each clickable view is kept in a private field, so unbind can remove its listener and then clear
 * all the fragment's view fields. The object is single-use: unbind clears target, and a second
 * call throws.
 */
package com.raltalia.mengya.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.mengya.R;
import com.tencent.ilivesdk.view.AVRootView;

public class LiveFragment_ViewBinding<T extends LiveFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  protected T target;

  /**
   * These views are kept only so unbind can remove their listeners, including views the fragment
   * has no field for, such as leftView and changeCamera.
   */
  private View viewChangeCamera;

  private View viewShowMsgBtn;

  private View viewStartBtn;

  private View viewLeftView;

  private View viewShowDetailBtn;

  private View viewShowMessageLayoutBtn;

  private View viewRechargeBtn;

  private View viewCatchBtn;

  private View viewSendBtn;

  public LiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if roomPeoples_rv is absent or is not a RecyclerView.
    target.roomPeoples_rv = Utils.findRequiredViewAsType(source, R.id.roomPeoples_rv, "field 'roomPeoples_rv'", RecyclerView.class);
    target.msg_rv = Utils.findRequiredViewAsType(source, R.id.msg_rv, "field 'msg_rv'", RecyclerView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.show_msg_Btn, "field 'show_msg_Btn' and method 'onClick'");
    target.show_msg_Btn = Utils.castView(view, R.id.show_msg_Btn, "field 'show_msg_Btn'", ImageButton.class);
    viewShowMsgBtn = view;
    // Every listener here calls the same target.onClick, which has to tell the views apart by the
    // View it receives. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.roomPeoples_tv = Utils.findRequiredViewAsType(source, R.id.roomPeoples_tv, "field 'roomPeoples_tv'", TextView.class);
    // Bound as plain View, with no cast, so any view type is accepted for this id.
    target.message_layout = Utils.findRequiredView(source, R.id.message_layout, "field 'message_layout'");
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.no_start_layout = Utils.findRequiredView(source, R.id.no_start_layout, "field 'no_start_layout'");
    target.start_layout = Utils.findRequiredView(source, R.id.start_layout, "field 'start_layout'");
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.name_play = Utils.findRequiredViewAsType(source, R.id.name_play, "field 'name_play'", TextView.class);
    target.count_down_tv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'count_down_tv'", TextView.class);
    target.portrait_play = Utils.findRequiredViewAsType(source, R.id.portrait_play, "field 'portrait_play'", ImageView.class);
    target.play_layout = Utils.findRequiredView(source, R.id.play_layout, "field 'play_layout'");
    target.surface_layout = Utils.findRequiredView(source, R.id.surface_layout, "field 'surface_layout'");
    // The field name differs from the layout id rootView.
    target.avRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'avRootView'", AVRootView.class);
    target.buffer_img = Utils.findRequiredViewAsType(source, R.id.buffer_img, "field 'buffer_img'", ImageView.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    target.top_btn = Utils.findRequiredViewAsType(source, R.id.top_btn, "field 'top_btn'", ImageButton.class);
    target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", ImageButton.class);
    target.bottom_btn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottom_btn'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.start_btn, "field 'start_btn' and method 'onClick'");
    target.start_btn = Utils.castView(view, R.id.start_btn, "field 'start_btn'", ImageButton.class);
    viewStartBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No fragment field is set for this view; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.leftView, "method 'onClick'");
    viewLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeCamera, "method 'onClick'");
    viewChangeCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.showDetailBtn, "method 'onClick'");
    viewShowDetailBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_message_layout_btn, "method 'onClick'");
    viewShowMessageLayoutBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'onClick'");
    viewSendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catch_btn, "method 'onClick'");
    viewCatchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onClick'");
    viewRechargeBtn = view;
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
    // A second unbind lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references stops the fragment from keeping views after unbind.
    target.roomPeoples_rv = null;
    target.msg_rv = null;
    target.show_msg_Btn = null;
    target.roomPeoples_tv = null;
    target.message_layout = null;
    target.contentEt = null;
    target.no_start_layout = null;
    target.start_layout = null;
    target.balance = null;
    target.name_play = null;
    target.count_down_tv = null;
    target.portrait_play = null;
    target.play_layout = null;
    target.surface_layout = null;
    target.avRootView = null;
    target.buffer_img = null;
    target.left_btn = null;
    target.top_btn = null;
    target.right_btn = null;
    target.bottom_btn = null;
    target.start_btn = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // into the fragment.
    viewShowMsgBtn.setOnClickListener(null);
    viewShowMsgBtn = null;
    viewStartBtn.setOnClickListener(null);
    viewStartBtn = null;
    viewLeftView.setOnClickListener(null);
    viewLeftView = null;
    viewChangeCamera.setOnClickListener(null);
    viewChangeCamera = null;
    viewShowDetailBtn.setOnClickListener(null);
    viewShowDetailBtn = null;
    viewShowMessageLayoutBtn.setOnClickListener(null);
    viewShowMessageLayoutBtn = null;
    viewSendBtn.setOnClickListener(null);
    viewSendBtn = null;
    viewCatchBtn.setOnClickListener(null);
    viewCatchBtn = null;
    viewRechargeBtn.setOnClickListener(null);
    viewRechargeBtn = null;

    // Marks the binding as finished, which is what the check at the top of unbind tests.
    this.target = null;
  }
}
