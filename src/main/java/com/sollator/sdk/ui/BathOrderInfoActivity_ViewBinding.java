/*
 * Links BathOrderInfoActivity's annotated fields to views under a given root and attaches its
 * close-button click handler, then undoes both on unbind. The one-argument constructor uses the
 * activity window's decor view as the root, so it has to run after setContentView. Every lookup is
 * required: a missing id or a view of the wrong type fails at bind time with a message that names
 * the field. unbind clears every field and the button listener and may run only once; a second
 * call throws IllegalStateException.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class BathOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fields; null marks the binding as already released.
   */
  private BathOrderInfoActivity target;

  /**
   * Kept separately because unbind nulls the target's button field but still has to remove the
   * listener from this view.
   */
  private View viewBathOrderCloseBtn;

  public BathOrderInfoActivity_ViewBinding(BathOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BathOrderInfoActivity_ViewBinding(final BathOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and the first one that fails stops binding, leaving the fields
    // after it unset.
    target.numberLayout = Utils.findRequiredViewAsType(source, R.id.orde_info_number_layout, "field 'numberLayout'", LinearLayout.class);
    target.rankNumberTv = Utils.findRequiredViewAsType(source, R.id.orde_info_rank_number_tv, "field 'rankNumberTv'", TextView.class);
    target.sapreNumberTv = Utils.findRequiredViewAsType(source, R.id.orde_info_spare_number_tv, "field 'sapreNumberTv'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.orde_info_order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.usingNumberTv = Utils.findRequiredViewAsType(source, R.id.orde_info_using_number_tv, "field 'usingNumberTv'", TextView.class);
    target.orderCode1 = Utils.findRequiredViewAsType(source, R.id.order_code_1, "field 'orderCode1'", TextView.class);
    target.orderCode2 = Utils.findRequiredViewAsType(source, R.id.order_code_2, "field 'orderCode2'", TextView.class);
    target.orderCode3 = Utils.findRequiredViewAsType(source, R.id.order_code_3, "field 'orderCode3'", TextView.class);
    target.orderCode4 = Utils.findRequiredViewAsType(source, R.id.order_code_4, "field 'orderCode4'", TextView.class);
    target.orderCode5 = Utils.findRequiredViewAsType(source, R.id.order_code_5, "field 'orderCode5'", TextView.class);
    target.orderCode6 = Utils.findRequiredViewAsType(source, R.id.order_code_6, "field 'orderCode6'", TextView.class);
    target.orderCode7 = Utils.findRequiredViewAsType(source, R.id.order_code_7, "field 'orderCode7'", TextView.class);
    target.orderCode8 = Utils.findRequiredViewAsType(source, R.id.order_code_8, "field 'orderCode8'", TextView.class);
    // Underline views are bound as plain View, so no type check or cast is done.
    target.orderCode1Line = Utils.findRequiredView(source, R.id.order_code_1_line, "field 'orderCode1Line'");
    target.orderCode2Line = Utils.findRequiredView(source, R.id.order_code_2_line, "field 'orderCode2Line'");
    target.orderCode3Line = Utils.findRequiredView(source, R.id.order_code_3_line, "field 'orderCode3Line'");
    target.orderCode4Line = Utils.findRequiredView(source, R.id.order_code_4_line, "field 'orderCode4Line'");
    target.orderCode5Line = Utils.findRequiredView(source, R.id.order_code_5_line, "field 'orderCode5Line'");
    target.orderCode6Line = Utils.findRequiredView(source, R.id.order_code_6_line, "field 'orderCode6Line'");
    target.orderCode7Line = Utils.findRequiredView(source, R.id.order_code_7_line, "field 'orderCode7Line'");
    target.orderCode8Line = Utils.findRequiredView(source, R.id.order_code_8_line, "field 'orderCode8Line'");
    target.mCodeNoticeTv = Utils.findRequiredViewAsType(source, R.id.bath_order_info_code_notice_tv, "field 'mCodeNoticeTv'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderHint = Utils.findRequiredViewAsType(source, R.id.order_hint, "field 'orderHint'", TextView.class);
    target.orderDevInfo = Utils.findRequiredViewAsType(source, R.id.order_dev_info, "field 'orderDevInfo'", LinearLayout.class);
    // Fetched once as a plain View so the same instance can be cast into the field and also given
    // the listener; the description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.bath_order_close_btn, "field 'bathOrderCloseBtn' and method 'onViewClicked'");
    target.bathOrderCloseBtn = Utils.castView(view, R.id.bath_order_close_btn, "field 'bathOrderCloseBtn'", Button.class);
    viewBathOrderCloseBtn = view;
    // The debouncing listener calls onViewClicked once for a fast double tap, so the close action
    // is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.orderDevInfoNumber = Utils.findRequiredViewAsType(source, R.id.order_dev_info_number, "field 'orderDevInfoNumber'", TextView.class);
    target.orderDevInfoStatus = Utils.findRequiredViewAsType(source, R.id.order_dev_info_status, "field 'orderDevInfoStatus'", TextView.class);
    target.orderDevInfoAddress = Utils.findRequiredViewAsType(source, R.id.order_dev_info_address, "field 'orderDevInfoAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    BathOrderInfoActivity target = this.target;
    // The check comes before any clearing, so a repeated unbind fails at once and no field is
    // touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberLayout = null;
    target.rankNumberTv = null;
    target.sapreNumberTv = null;
    target.orderNumberTv = null;
    target.usingNumberTv = null;
    target.orderCode1 = null;
    target.orderCode2 = null;
    target.orderCode3 = null;
    target.orderCode4 = null;
    target.orderCode5 = null;
    target.orderCode6 = null;
    target.orderCode7 = null;
    target.orderCode8 = null;
    target.orderCode1Line = null;
    target.orderCode2Line = null;
    target.orderCode3Line = null;
    target.orderCode4Line = null;
    target.orderCode5Line = null;
    target.orderCode6Line = null;
    target.orderCode7Line = null;
    target.orderCode8Line = null;
    target.mCodeNoticeTv = null;
    target.orderTime = null;
    target.orderHint = null;
    target.orderDevInfo = null;
    target.bathOrderCloseBtn = null;
    target.orderDevInfoNumber = null;
    target.orderDevInfoStatus = null;
    target.orderDevInfoAddress = null;

    // The listener is removed through the saved view because target.bathOrderCloseBtn was set to
    // null just above.
    viewBathOrderCloseBtn.setOnClickListener(null);
    viewBathOrderCloseBtn = null;
  }
}
