package com.sollator.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;
import com.sollator.sdk.widget.ClearEditText;

/**
 * Binds RefundMoneyActivity's views; six of them share one onViewClicked(View) handler, which
 * must tell them apart by the view passed in.
 */
public class RefundMoneyActivity_ViewBinding implements Unbinder {
  private RefundMoneyActivity target;

  private View layoutRefundTypeView;

  private View layoutRefundDepositTypeView;

  private View layoutAccountView;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  public RefundMoneyActivity_ViewBinding(RefundMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundMoneyActivity_ViewBinding(final RefundMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.refundTxt1 = Utils.findRequiredViewAsType(source, R.id.refund_txt_1, "field 'refundTxt1'", TextView.class);
    target.refundTxt2 = Utils.findRequiredViewAsType(source, R.id.refund_txt_2, "field 'refundTxt2'", TextView.class);
    target.yhCardHint = Utils.findRequiredViewAsType(source, R.id.yh_card_hint, "field 'yhCardHint'", TextView.class);
    target.refundAllLayout = Utils.findRequiredViewAsType(source, R.id.refund_all_layout, "field 'refundAllLayout'", LinearLayout.class);
    target.refundType = Utils.findRequiredViewAsType(source, R.id.refund_type, "field 'refundType'", TextView.class);
    // The lookup and the cast are split so the same view can serve as both the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.layout_refund_type, "field 'layoutRefundType' and method 'onViewClicked'");
    target.layoutRefundType = Utils.castView(view, R.id.layout_refund_type, "field 'layoutRefundType'", RelativeLayout.class);
    layoutRefundTypeView = view;
    // Debouncing drops taps that arrive close behind a previous one, so rapid double taps do not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners pass the tapped view on, so onViewClicked must branch on its id.
        target.onViewClicked(v);
      }
    });
    target.refundDepositType = Utils.findRequiredViewAsType(source, R.id.refund_deposit_type, "field 'refundDepositType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_refund_deposit_type, "field 'layoutRefundDepositType' and method 'onViewClicked'");
    target.layoutRefundDepositType = Utils.castView(view, R.id.layout_refund_deposit_type, "field 'layoutRefundDepositType'", RelativeLayout.class);
    layoutRefundDepositTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account, "field 'layoutAccount' and method 'onViewClicked'");
    target.layoutAccount = Utils.castView(view, R.id.layout_account, "field 'layoutAccount'", RelativeLayout.class);
    layoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field names tv1..tv5 and btn1..btn3 map in order to refund_money_1..refund_money_8; tv2..tv4
    // must be ClearEditText in the layout.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.refund_money_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.refund_money_2, "field 'tv2'", ClearEditText.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.refund_money_3, "field 'tv3'", ClearEditText.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.refund_money_4, "field 'tv4'", ClearEditText.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.refund_money_5, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_money_6, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.refund_money_6, "field 'btn1'", Button.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_money_7, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.refund_money_7, "field 'btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_money_8, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.refund_money_8, "field 'btn3'", Button.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RefundMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind() hits the already-cleared check.
    this.target = null;

    target.refundTxt1 = null;
    target.refundTxt2 = null;
    target.yhCardHint = null;
    target.refundAllLayout = null;
    target.refundType = null;
    target.layoutRefundType = null;
    target.refundDepositType = null;
    target.layoutRefundDepositType = null;
    target.layoutAccount = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;

    // Only the six views that received listeners are detached here; their listeners hold the
    // target, which would otherwise stay reachable from the views.
    layoutRefundTypeView.setOnClickListener(null);
    layoutRefundTypeView = null;
    layoutRefundDepositTypeView.setOnClickListener(null);
    layoutRefundDepositTypeView = null;
    layoutAccountView.setOnClickListener(null);
    layoutAccountView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
  }
}
