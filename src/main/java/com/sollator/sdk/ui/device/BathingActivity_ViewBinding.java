/*
 * Looks up the views of a BathingActivity layout by id, stores them in the activity's fields and
 * routes taps on the device state image and on the device name text to the activity's
 * onViewClicked. Both taps go through ButterKnife's DebouncingOnClickListener, which drops taps
 * that arrive before the previous one has been handled. The constructor does all the binding.
 * unbind then clears the fields and both listeners, and it may run only once.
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

public class BathingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings have already been cleared.
   */
  private BathingActivity target;

  /**
   * Kept apart from target.deciveIcon because unbind nulls that field first and still needs this
   * view to remove its listener.
   */
  private View deviceStateView;

  private View deviceNameView;

  /**
   * Uses the window's decor view as the search root. The content view must already be set, or the
   * required lookups below throw.
   */
  public BathingActivity_ViewBinding(BathingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BathingActivity_ViewBinding(final BathingActivity target, View source) {
    this.target = target;

    View view;
    target.pName = Utils.findRequiredViewAsType(source, R.id.project_name_txt, "field 'pName'", TextView.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.device_state_img, "field 'deciveIcon' and method 'onViewClicked'");
    target.deciveIcon = Utils.castView(view, R.id.device_state_img, "field 'deciveIcon'", ImageView.class);
    deviceStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same handler with the tapped view, so onViewClicked can only
        // tell the image and the name apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.proState = Utils.findRequiredViewAsType(source, R.id.device_connect_state_txt, "field 'proState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_name_txt, "field 'deciveName' and method 'onViewClicked'");
    target.deciveName = Utils.castView(view, R.id.device_name_txt, "field 'deciveName'", TextView.class);
    deviceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.decivePerMonney = Utils.findRequiredViewAsType(source, R.id.monney_bill, "field 'decivePerMonney'", TextView.class);
    target.remainMonney = Utils.findRequiredViewAsType(source, R.id.monney_remain, "field 'remainMonney'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before anything else is cleared, so a second call hits the
    // null check and throws.
    BathingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pName = null;
    target.deciveIcon = null;
    target.progressBar = null;
    target.proState = null;
    target.deciveName = null;
    target.decivePerMonney = null;
    target.remainMonney = null;

    // The anonymous listeners capture the activity, so they are removed here to stop the views
    // from keeping it reachable.
    deviceStateView.setOnClickListener(null);
    deviceStateView = null;
    deviceNameView.setOnClickListener(null);
    deviceNameView = null;
  }
}
