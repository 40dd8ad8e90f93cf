/*
 * Connects BathOrderActivity's annotated fields to views found by id, and routes button clicks
 * through a debouncing listener to onViewClicked. unbind reverses this by clearing the fields and
 * removing the listener.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;
import com.sollator.sdk.widget.MyGridView;

public class BathOrderActivity_ViewBinding implements Unbinder {
  private BathOrderActivity target;

  private View bathOrderBtnView;

  /**
   * Looks views up from the window's decor view, so the content view must already be set.
   */
  public BathOrderActivity_ViewBinding(BathOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BathOrderActivity_ViewBinding(final BathOrderActivity target, View source) {
    this.target = target;

    target.bathOrderDevStatus1 = Utils.findRequiredViewAsType(source, R.id.bath_order_dev_status_1, "field 'bathOrderDevStatus1'", TextView.class);
    target.bathOrderDevStatus2 = Utils.findRequiredViewAsType(source, R.id.bath_order_dev_status_2, "field 'bathOrderDevStatus2'", TextView.class);
    target.bathOrderDevStatus3 = Utils.findRequiredViewAsType(source, R.id.bath_order_dev_status_3, "field 'bathOrderDevStatus3'", TextView.class);
    target.bathOrderGv = Utils.findRequiredViewAsType(source, R.id.bath_order_gv, "field 'bathOrderGv'", MyGridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bath_order_btn, "field 'bathOrderBtn' and method 'onViewClicked'");
    target.bathOrderBtn = Utils.castView(view, R.id.bath_order_btn, "field 'bathOrderBtn'", Button.class);
    // The button view is kept so that unbind can remove its listener.
    bathOrderBtnView = view;
    // Rapid repeat clicks are filtered before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BathOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bathOrderDevStatus1 = null;
    target.bathOrderDevStatus2 = null;
    target.bathOrderDevStatus3 = null;
    target.bathOrderGv = null;
    target.bathOrderBtn = null;

    bathOrderBtnView.setOnClickListener(null);
    bathOrderBtnView = null;
  }
}
