/*
 * Binds the search screen's views from the layout into fields of a SearchDeviceActivity, then
 * clears them again. A constructor looks up each view by id under a root view and assigns it to
 * the activity. unbind nulls those same fields and drops the activity reference, so it can run
 * only once for each binding.
 */
package com.sollator.sdk.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollator.sdk.R;
import com.sollator.sdk.widget.DiffuseView;

public class SearchDeviceActivity_ViewBinding implements Unbinder {
  private SearchDeviceActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the lookups below fail.
   */
  public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the root or the view is not of the given
    // class. The quoted string names the field in that error.
    target.search_state_txt = Utils.findRequiredViewAsType(source, R.id.search_state_txt, "field 'search_state_txt'", TextView.class);
    target.searching_device_number_txt = Utils.findRequiredViewAsType(source, R.id.searching_device_number_txt, "field 'searching_device_number_txt'", TextView.class);
    target.device_layout = Utils.findRequiredViewAsType(source, R.id.device_layout, "field 'device_layout'", LinearLayout.class);
    target.device_listview = Utils.findRequiredViewAsType(source, R.id.device_listview, "field 'device_listview'", ListView.class);
    target.close_txt = Utils.findRequiredViewAsType(source, R.id.close_txt, "field 'close_txt'", TextView.class);
    target.mDiffuseView = Utils.findRequiredViewAsType(source, R.id.diffuseView, "field 'mDiffuseView'", DiffuseView.class);
    // This one has no type check, so the field receives a plain View.
    target.click_view = Utils.findRequiredView(source, R.id.click_empty_view, "field 'click_view'");
    target.look_device_txt = Utils.findRequiredViewAsType(source, R.id.look_device_txt, "field 'look_device_txt'", TextView.class);
    target.bluetooth_school_txt = Utils.findRequiredViewAsType(source, R.id.bluetooth_school_txt, "field 'bluetooth_school_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_state_txt = null;
    target.searching_device_number_txt = null;
    target.device_layout = null;
    target.device_listview = null;
    target.close_txt = null;
    target.mDiffuseView = null;
    target.click_view = null;
    target.look_device_txt = null;
    target.bluetooth_school_txt = null;
  }
}
