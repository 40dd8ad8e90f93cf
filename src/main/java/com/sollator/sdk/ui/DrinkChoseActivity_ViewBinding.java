/*
 * Ties DrinkChoseActivity's view fields to views in a root view and clears them again. The
 * one-argument constructor, which ButterKnife.bind(this) reaches, uses the activity window's decor
 * view as root. The two-argument constructor looks up nineteen ids and casts each view to its
 * field's type, and ButterKnife's Utils.findRequiredViewAsType fails with the quoted field name
 * when a view is missing or of another type. unbind nulls the target and all nineteen fields.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class DrinkChoseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null.
   */
  private DrinkChoseActivity target;

  public DrinkChoseActivity_ViewBinding(DrinkChoseActivity target) {
    // The decor view holds the whole window content, so any view set by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public DrinkChoseActivity_ViewBinding(DrinkChoseActivity target, View source) {
    this.target = target;

    // Each string names the field for the error raised when the view cannot be found.
    target.layoutUnbind = Utils.findRequiredViewAsType(source, R.id.layout_unbind, "field 'layoutUnbind'", LinearLayout.class);
    target.layoutBinded = Utils.findRequiredViewAsType(source, R.id.layout_binded, "field 'layoutBinded'", LinearLayout.class);
    // Field names and ids do not always match: bind_scan reads bath_chose_scan2, and unbind_search
    // and unbind_scan read the washing_chose ids.
    target.bind_scan = Utils.findRequiredViewAsType(source, R.id.bath_chose_scan2, "field 'bind_scan'", LinearLayout.class);
    target.deviceStateImg = Utils.findRequiredViewAsType(source, R.id.device_state_img, "field 'deviceStateImg'", ImageView.class);
    target.unbind_search = Utils.findRequiredViewAsType(source, R.id.washing_chose_search, "field 'unbind_search'", LinearLayout.class);
    target.unbind_scan = Utils.findRequiredViewAsType(source, R.id.washing_chose_scan, "field 'unbind_scan'", LinearLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.projectAddress = Utils.findRequiredViewAsType(source, R.id.project_address, "field 'projectAddress'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.bathChoseSearchLayout = Utils.findRequiredViewAsType(source, R.id.bath_chose_search_layout, "field 'bathChoseSearchLayout'", LinearLayout.class);
    target.bathUnbindSearch = Utils.findRequiredViewAsType(source, R.id.bath_unbind_search, "field 'bathUnbindSearch'", TextView.class);
    target.bathUnbindScan = Utils.findRequiredViewAsType(source, R.id.bath_unbind_scan, "field 'bathUnbindScan'", TextView.class);
    target.bathChoseDeviceTypeName = Utils.findRequiredViewAsType(source, R.id.bath_chose_device_type_name, "field 'bathChoseDeviceTypeName'", TextView.class);
    target.bathChoseSearch = Utils.findRequiredViewAsType(source, R.id.bath_chose_search, "field 'bathChoseSearch'", TextView.class);
    target.choseScanName = Utils.findRequiredViewAsType(source, R.id.chose_scan_name, "field 'choseScanName'", TextView.class);
    target.bathBindSearchIcon = Utils.findRequiredViewAsType(source, R.id.bath_bind_search_icon, "field 'bathBindSearchIcon'", ImageView.class);
    target.bathBindScanIcon = Utils.findRequiredViewAsType(source, R.id.bath_bind_scan_icon, "field 'bathBindScanIcon'", ImageView.class);
    target.bathUnbindSearchIcon = Utils.findRequiredViewAsType(source, R.id.bath_unbind_search_icon, "field 'bathUnbindSearchIcon'", ImageView.class);
    target.bathUnbindScanIcon = Utils.findRequiredViewAsType(source, R.id.bath_unbind_scan_icon, "field 'bathUnbindScanIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrinkChoseActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.layoutUnbind = null;
    target.layoutBinded = null;
    target.bind_scan = null;
    target.deviceStateImg = null;
    target.unbind_search = null;
    target.unbind_scan = null;
    target.projectName = null;
    target.projectAddress = null;
    target.layoutRoot = null;
    target.bathChoseSearchLayout = null;
    target.bathUnbindSearch = null;
    target.bathUnbindScan = null;
    target.bathChoseDeviceTypeName = null;
    target.bathChoseSearch = null;
    target.choseScanName = null;
    target.bathBindSearchIcon = null;
    target.bathBindScanIcon = null;
    target.bathUnbindSearchIcon = null;
    target.bathUnbindScanIcon = null;
  }
}
