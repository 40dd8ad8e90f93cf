/*
 * Attaches RefundCancelActivity's four display and input views and its cancel button to the
 * activity's fields, and routes taps on that button to the activity's no-argument onViewClicked.
 * All lookups happen once in the constructor. unbind reverses them by nulling the fields and
 * removing the listener, and it may run only once.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class RefundCancelActivity_ViewBinding implements Unbinder {
  private RefundCancelActivity target;

  /**
   * Kept as a plain View so unbind can still detach the click listener after the typed button
   * field on the activity has been cleared.
   */
  private View refundCancelBtnView;

  public RefundCancelActivity_ViewBinding(RefundCancelActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RefundCancelActivity_ViewBinding(final RefundCancelActivity target, View source) {
    this.target = target;

    View view;
    target.refundRecordingTitle = Utils.findRequiredViewAsType(source, R.id.refund_recording_title, "field 'refundRecordingTitle'", TextView.class);
    target.refundCancelMoney = Utils.findRequiredViewAsType(source, R.id.refund_cancel_money, "field 'refundCancelMoney'", TextView.class);
    target.refundRecordingTime = Utils.findRequiredViewAsType(source, R.id.refund_recording_time, "field 'refundRecordingTime'", TextView.class);
    target.refundRecordingEt = Utils.findRequiredViewAsType(source, R.id.refund_recording_et, "field 'refundRecordingEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.refund_cancel_btn, "field 'refundCancelBtn' and method 'onViewClicked'");
    target.refundCancelBtn = Utils.castView(view, R.id.refund_cancel_btn, "field 'refundCancelBtn'", Button.class);
    refundCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RefundCancelActivity target = this.target;
    // A second unbind finds target already cleared and fails, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundRecordingTitle = null;
    target.refundCancelMoney = null;
    target.refundRecordingTime = null;
    target.refundRecordingEt = null;
    target.refundCancelBtn = null;

    refundCancelBtnView.setOnClickListener(null);
    refundCancelBtnView = null;
  }
}
