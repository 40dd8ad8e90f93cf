/*
 * Looks up RefundMoneyActivity's views by layout id and stores each one in a field of the
 * activity. It also attaches a debouncing click listener to three selector rows and three buttons.
 * The constructor does all the binding at once and throws if any required id is missing or holds a
 * different view type. unbind then nulls every field and removes the six listeners. A second
 * unbind is refused, so one instance serves a single bind-and-release cycle.
 */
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

  /**
   * These six fields keep, untyped, the views that received listeners, because unbind needs them
   * after the activity's typed fields are already nulled.
   */
  private View layoutRefundTypeView;

  private View layoutRefundDepositTypeView;

  private View layoutAccountView;

  private View backBtnView;

  private View submitBtnView;

  private View closeAccountBtnView;

  public RefundMoneyActivity_ViewBinding(RefundMoneyActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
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
    // A clickable view is first fetched untyped so the same reference can receive the listener,
    // and then it is cast to the field's type. The description string names both the field and the
    // handler, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.layout_refund_type, "field 'layoutRefundType' and method 'onViewClicked'");
    target.layoutRefundType = Utils.castView(view, R.id.layout_refund_type, "field 'layoutRefundType'", RelativeLayout.class);
    layoutRefundTypeView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap yields one onViewClicked call.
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
    // layoutAccount gets a listener but, unlike the two type rows above it, has no companion text
    // field bound next to it.
    view = Utils.findRequiredView(source, R.id.layout_account, "field 'layoutAccount' and method 'onViewClicked'");
    target.layoutAccount = Utils.castView(view, R.id.layout_account, "field 'layoutAccount'", RelativeLayout.class);
    layoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields bankNameTxt, nameEdit, accountEdit, phoneEdit, moneyTxt, backBtn, submitBtn and
    // closeAccountBtn map in order to refund_money_1..refund_money_8; nameEdit, accountEdit and
    // phoneEdit must be ClearEditText in the layout.
    target.bankNameTxt = Utils.findRequiredViewAsType(source, R.id.refund_money_1, "field 'bankNameTxt'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.refund_money_2, "field 'nameEdit'", ClearEditText.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.refund_money_3, "field 'accountEdit'", ClearEditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.refund_money_4, "field 'phoneEdit'", ClearEditText.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.refund_money_5, "field 'moneyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_money_6, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.refund_money_6, "field 'backBtn'", Button.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_money_7, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.refund_money_7, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_money_8, "field 'closeAccountBtn' and method 'onViewClicked'");
    target.closeAccountBtn = Utils.castView(view, R.id.refund_money_8, "field 'closeAccountBtn'", Button.class);
    closeAccountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still reaches the
    // activity while a later unbind sees null and throws.
    RefundMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fields set in the constructor are cleared here, including those without
    // listeners, so the activity keeps no view references after unbind.
    target.refundTxt1 = null;
    target.refundTxt2 = null;
    target.yhCardHint = null;
    target.refundAllLayout = null;
    target.refundType = null;
    target.layoutRefundType = null;
    target.refundDepositType = null;
    target.layoutRefundDepositType = null;
    target.layoutAccount = null;
    target.bankNameTxt = null;
    target.nameEdit = null;
    target.accountEdit = null;
    target.phoneEdit = null;
    target.moneyTxt = null;
    target.backBtn = null;
    target.submitBtn = null;
    target.closeAccountBtn = null;

    // Only the six views that received listeners are detached here; their listeners hold the
    // target, which would otherwise stay reachable from the views.
    layoutRefundTypeView.setOnClickListener(null);
    // Each stored view is nulled right after its listener is removed, so the binding object itself
    // holds no views afterwards.
    layoutRefundTypeView = null;
    layoutRefundDepositTypeView.setOnClickListener(null);
    layoutRefundDepositTypeView = null;
    layoutAccountView.setOnClickListener(null);
    layoutAccountView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    closeAccountBtnView.setOnClickListener(null);
    closeAccountBtnView = null;
  }
}
