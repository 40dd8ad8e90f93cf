/*
 * Binds the device list and the progress bar layout of a WaterDeviceListActivity from its layout,
 * and clears both fields again in unbind.
 */
package com.sollator.sdk.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class WaterDeviceListActivity_ViewBinding implements Unbinder {
  private WaterDeviceListActivity target;

  public WaterDeviceListActivity_ViewBinding(WaterDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaterDeviceListActivity_ViewBinding(WaterDeviceListActivity target, View source) {
    this.target = target;

    target.device_listview = Utils.findRequiredViewAsType(source, R.id.device_listview, "field 'device_listview'", ListView.class);
    target.progressbar_layout = Utils.findRequiredViewAsType(source, R.id.progressbar_layout, "field 'progressbar_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw IllegalStateException instead
    // of silently doing nothing.
    WaterDeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.device_listview = null;
    target.progressbar_layout = null;
  }
}
