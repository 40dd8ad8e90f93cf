/*
 * Binds WashingNetActivity's annotated fields to views found by id and sends debounced clicks on
 * the device state image to onViewClicked. Unlike the other two device bindings, the device name
 * here is only a TextView field with no click listener, so just one listener is tracked and
 * cleared. Construction must follow layout inflation; unbind nulls the ten fields and may run only
 * once.
 */
package com.sollator.sdk.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;
import com.sollator.sdk.widget.TimeView;

public class WashingNetActivity_ViewBinding implements Unbinder {
    private WashingNetActivity target;

    /**
     * Held so unbind can remove the listener; the same view is also the activity's deviceStateIv.
     */
    private View deviceStateView;

    public WashingNetActivity_ViewBinding(WashingNetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WashingNetActivity_ViewBinding(final WashingNetActivity target, View source) {
        this.target = target;

        View view;
        target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_txt, "field 'projectNameTv'", TextView.class);
        // The description string names both the field and the method, and it appears in the
        // exception if device_state_img is missing.
        view = Utils.findRequiredView(source, R.id.device_state_img, "field 'deviceStateIv' and method 'onViewClicked'");
        target.deviceStateIv = Utils.castView(view, R.id.device_state_img, "field 'deviceStateIv'", ImageView.class);
        deviceStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.deviceConnectStateTv = Utils.findRequiredViewAsType(source, R.id.device_connect_state_txt, "field 'deviceConnectStateTv'", TextView.class);
        // Plain lookup with no listener: this binding does not route taps on the device name
        // anywhere.
        target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_txt, "field 'deviceNameTv'", TextView.class);
        target.billTv = Utils.findRequiredViewAsType(source, R.id.monney_bill, "field 'billTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.monney_remain, "field 'moneyTv'", TextView.class);
        target.modelChoseLayout = Utils.findRequiredViewAsType(source, R.id.washing_model_chose, "field 'modelChoseLayout'", LinearLayout.class);
        target.deciveModel = Utils.findRequiredViewAsType(source, R.id.device_model_txt, "field 'deciveModel'", TextView.class);
        target.washingTime = Utils.findRequiredViewAsType(source, R.id.washing_time, "field 'washingTime'", TimeView.class);
    }

    @Override
    public void unbind() {
        WashingNetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.projectNameTv = null;
        target.deviceStateIv = null;
        target.progressbar = null;
        target.deviceConnectStateTv = null;
        target.deviceNameTv = null;
        target.billTv = null;
        target.moneyTv = null;
        target.modelChoseLayout = null;
        target.deciveModel = null;
        target.washingTime = null;

        // Needed because the listener's anonymous class captures target; without it, the image
        // would still reference the finished activity.
        deviceStateView.setOnClickListener(null);
        deviceStateView = null;
    }
}
