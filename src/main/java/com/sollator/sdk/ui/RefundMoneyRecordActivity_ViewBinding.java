/*
 * Attaches the refund record list view to RefundMoneyRecordActivity's listViewRefund field and
 * clears it again on unbind, which fails if called a second time.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class RefundMoneyRecordActivity_ViewBinding implements Unbinder {
  private RefundMoneyRecordActivity target;

  public RefundMoneyRecordActivity_ViewBinding(RefundMoneyRecordActivity target) {
    // Searches the window's decor view, so it works only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public RefundMoneyRecordActivity_ViewBinding(RefundMoneyRecordActivity target, View source) {
    this.target = target;

    target.listViewRefund = Utils.findRequiredViewAsType(source, R.id.list_view_refund, "field 'listViewRefund'", ListView.class);
  }

  @Override
  public void unbind() {
    RefundMoneyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewRefund = null;
  }
}
