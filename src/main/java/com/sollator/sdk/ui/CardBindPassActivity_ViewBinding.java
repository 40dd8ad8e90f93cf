/*
 * Wires CardBindPassActivity's password field and submit button to views under a root view. The
 * field is assigned directly. The button view is kept only so unbind can remove its debouncing
 * listener, which forwards clicks to onViewClicked. Missing ids fail at bind time with an error
 * naming the field or method, and a second unbind throws IllegalStateException.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class CardBindPassActivity_ViewBinding implements Unbinder {
  private CardBindPassActivity target;

  private View cardBindBtnView;

  public CardBindPassActivity_ViewBinding(CardBindPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardBindPassActivity_ViewBinding(final CardBindPassActivity target, View source) {
    this.target = target;

    View view;
    target.loginPassEt = Utils.findRequiredViewAsType(source, R.id.card_login_pass_et, "field 'loginPassEt'", EditText.class);
    // The button has only a method binding and no field, so its view is held in cardBindBtnView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.card_bind_btn, "method 'onViewClicked'");
    cardBindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardBindPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPassEt = null;

    cardBindBtnView.setOnClickListener(null);
    cardBindBtnView = null;
  }
}
