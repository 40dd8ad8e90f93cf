/*
 * Attaches the eleven views of RefundMoneyStatusActivity to its fields and sends cancel-button
 * taps to onViewClicked, which submits the cancellation. Binding happens in the constructor and
 * fails if an id is missing or holds another view type. unbind nulls the fields, detaches the
 * single listener and cannot run twice.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class RefundMoneyStatusActivity_ViewBinding implements Unbinder {
  private RefundMoneyStatusActivity target;

  /**
   * Only the cancel button gets a listener, so this is the one untyped view that unbind has to
   * revisit.
   */
  private View refundCancelBtnView;

  public RefundMoneyStatusActivity_ViewBinding(RefundMoneyStatusActivity target) {
    // Uses the decor view as the search root, so the activity has to call bind after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RefundMoneyStatusActivity_ViewBinding(final RefundMoneyStatusActivity target, View source) {
    this.target = target;

    View view;
    target.refundStatus1 = Utils.findRequiredViewAsType(source, R.id.refund_status_1, "field 'refundStatus1'", TextView.class);
    target.refundStatus2 = Utils.findRequiredViewAsType(source, R.id.refund_status_2, "field 'refundStatus2'", TextView.class);
    target.refundStatus3 = Utils.findRequiredViewAsType(source, R.id.refund_status_3, "field 'refundStatus3'", TextView.class);
    target.refundStatus4 = Utils.findRequiredViewAsType(source, R.id.refund_status_4, "field 'refundStatus4'", TextView.class);
    target.refundStatus5 = Utils.findRequiredViewAsType(source, R.id.refund_status_5, "field 'refundStatus5'", TextView.class);
    target.refundStatus6 = Utils.findRequiredViewAsType(source, R.id.refund_status_6, "field 'refundStatus6'", TextView.class);
    // Fetched untyped first so the same reference can take the listener before it is cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.refund_cancel_btn, "field 'refundCancelBtn' and method 'onViewClicked'");
    target.refundCancelBtn = Utils.castView(view, R.id.refund_cancel_btn, "field 'refundCancelBtn'", Button.class);
    refundCancelBtnView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.refundStatusDevLayout = Utils.findRequiredViewAsType(source, R.id.refund_status_dev_layout, "field 'refundStatusDevLayout'", RelativeLayout.class);
    target.refundStatusDev = Utils.findRequiredViewAsType(source, R.id.refund_status_dev, "field 'refundStatusDev'", TextView.class);
    target.refundStatus7 = Utils.findRequiredViewAsType(source, R.id.refund_status_7, "field 'refundStatus7'", TextView.class);
    target.refundMoneyHint = Utils.findRequiredViewAsType(source, R.id.refund_money_hint, "field 'refundMoneyHint'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundMoneyStatusActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than touch the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundStatus1 = null;
    target.refundStatus2 = null;
    target.refundStatus3 = null;
    target.refundStatus4 = null;
    target.refundStatus5 = null;
    target.refundStatus6 = null;
    target.refundCancelBtn = null;
    target.refundStatusDevLayout = null;
    target.refundStatusDev = null;
    target.refundStatus7 = null;
    target.refundMoneyHint = null;

    refundCancelBtnView.setOnClickListener(null);
    refundCancelBtnView = null;
  }
}
