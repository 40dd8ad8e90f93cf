/*
 * Binds CardRechargeActivity's two input fields and amount label and routes the confirm button's
 * clicks to onViewClicked. unbind clears the fields and the listener and throws if called twice.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class CardRechargeActivity_ViewBinding implements Unbinder {
  private CardRechargeActivity target;

  /**
   * The confirm button has no field in the activity. Its view is kept here only so unbind can
   * remove the listener.
   */
  private View confirmClick;

  public CardRechargeActivity_ViewBinding(CardRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardRechargeActivity_ViewBinding(final CardRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.numberEt = Utils.findRequiredViewAsType(source, R.id.card_recharge_number_et, "field 'numberEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.card_recharge_password_et, "field 'passwordEt'", EditText.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.card_recharge_money_tv, "field 'moneyTv'", TextView.class);
    // The button must exist in the layout, or this lookup throws naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.card_recharge_confirm_btn, "method 'onViewClicked'");
    confirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberEt = null;
    target.passwordEt = null;
    target.moneyTv = null;

    confirmClick.setOnClickListener(null);
    confirmClick = null;
  }
}
