/*
 * Finds the seven views that WarrantyDetailActivity displays and assigns them to its fields;
 * unbind later sets those fields and the stored target back to null. No listeners are attached, so
 * unbinding only clears references. unbind may be called once after construction; a second call
 * throws IllegalStateException.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class WarrantyDetailActivity_ViewBinding implements Unbinder {
    private WarrantyDetailActivity target;

    public WarrantyDetailActivity_ViewBinding(WarrantyDetailActivity target) {
        // Searches the window's decor view, so the activity's content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public WarrantyDetailActivity_ViewBinding(WarrantyDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another class; the quoted field
        // name identifies the failing binding.
        target.pictureIv = Utils.findRequiredViewAsType(source, R.id.warranty_detail_picture_iv, "field 'pictureIv'", ImageView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.warranty_detail_status_tv, "field 'statusTv'", TextView.class);
        target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.warranty_detail_device_name_tv, "field 'deviceNameTv'", TextView.class);
        target.phenomenonTv = Utils.findRequiredViewAsType(source, R.id.warranty_detail_phenomenon_tv, "field 'phenomenonTv'", TextView.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.warranty_detail_area_tv, "field 'areaTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.warranty_detail_time_tv, "field 'timeTv'", TextView.class);
        target.phenomenonDescibeTv = Utils.findRequiredViewAsType(source, R.id.warranty_detail_phenomenon_descibe_tv, "field 'phenomenonDescibeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        WarrantyDetailActivity target = this.target;
        // Guards against unbinding twice, since target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the views.
        target.pictureIv = null;
        target.statusTv = null;
        target.deviceNameTv = null;
        target.phenomenonTv = null;
        target.areaTv = null;
        target.timeTv = null;
        target.phenomenonDescibeTv = null;
    }
}
