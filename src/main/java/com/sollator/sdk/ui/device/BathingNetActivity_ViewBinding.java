/*
 * Binds the views of a BathingNetActivity layout into the activity's fields by id. Only the device
 * state image gets a debounced listener that calls onViewClicked. The constructor binds
 * everything, and unbind clears the fields and that one listener; a second unbind throws
 * IllegalStateException.
 */
package com.sollator.sdk.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class BathingNetActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind, which makes any later call fail fast.
   */
  private BathingNetActivity target;

  /**
   * Kept so unbind can still remove the listener after target.deviceStateIv has been nulled.
   */
  private View deviceStateView;

  /**
   * The decor view is the search root, so the activity's content must already be set or the
   * lookups throw.
   */
  public BathingNetActivity_ViewBinding(BathingNetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BathingNetActivity_ViewBinding(final BathingNetActivity target, View source) {
    this.target = target;

    View view;
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_txt, "field 'projectNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_state_img, "field 'deviceStateIv' and method 'onViewClicked'");
    target.deviceStateIv = Utils.castView(view, R.id.device_state_img, "field 'deviceStateIv'", ImageView.class);
    deviceStateView = view;
    // The listener captures target and forwards each tap that is not debounced to the activity's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.deviceConnectStateTv = Utils.findRequiredViewAsType(source, R.id.device_connect_state_txt, "field 'deviceConnectStateTv'", TextView.class);
    // Here the device name is only bound as a field and gets no click listener.
    target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_txt, "field 'deviceNameTv'", TextView.class);
    target.billTv = Utils.findRequiredViewAsType(source, R.id.monney_bill, "field 'billTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.monney_remain, "field 'moneyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before its fields, so reentrant or repeated calls throw instead of
    // touching a released activity.
    BathingNetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectNameTv = null;
    target.deviceStateIv = null;
    target.progressbar = null;
    target.deviceConnectStateTv = null;
    target.deviceNameTv = null;
    target.billTv = null;
    target.moneyTv = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    deviceStateView.setOnClickListener(null);
    deviceStateView = null;
  }
}
