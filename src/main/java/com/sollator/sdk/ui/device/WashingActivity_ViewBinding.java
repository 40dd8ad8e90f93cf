/*
 * Connects WashingActivity's fields to the views of its layout and routes clicks on the state icon
 * and the device name to onViewClicked, through listeners that drop rapid repeat taps. It matches
 * the blower binding except for one more field, washing_time, which is looked up as a TimeView.
 * Binding happens once, in the constructor; unbind clears the fields and listeners and can run
 * only once.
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

public class WashingActivity_ViewBinding implements Unbinder {
    private WashingActivity target;
    private View deviceStateView;
    private View deviceNameView;

    public WashingActivity_ViewBinding(WashingActivity target) {
        // Uses the whole window as the search root, which requires the content view to be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public WashingActivity_ViewBinding(final WashingActivity target, View source) {
        this.target = target;

        View view;
        target.pName = Utils.findRequiredViewAsType(source, R.id.project_name_txt, "field 'pName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.device_state_img, "field 'deciveIcon' and method 'onViewClicked'");
        // castView checks the runtime type, so a layout change that makes device_state_img
        // something other than an ImageView fails here with a message naming deciveIcon.
        target.deciveIcon = Utils.castView(view, R.id.device_state_img, "field 'deciveIcon'", ImageView.class);
        deviceStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        target.proState = Utils.findRequiredViewAsType(source, R.id.device_connect_state_txt, "field 'proState'", TextView.class);
        target.model_chose = Utils.findRequiredViewAsType(source, R.id.washing_model_chose, "field 'model_chose'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.device_name_txt, "field 'deciveName' and method 'onViewClicked'");
        target.deciveName = Utils.castView(view, R.id.device_name_txt, "field 'deciveName'", TextView.class);
        deviceNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.deciveModel = Utils.findRequiredViewAsType(source, R.id.device_model_txt, "field 'deciveModel'", TextView.class);
        target.decivePerMonney = Utils.findRequiredViewAsType(source, R.id.monney_bill, "field 'decivePerMonney'", TextView.class);
        target.remainMonney = Utils.findRequiredViewAsType(source, R.id.monney_remain, "field 'remainMonney'", TextView.class);
        // TimeView is a widget from this SDK; the cast fails if the layout's washing_time view is
        // a different class.
        target.washing_time = Utils.findRequiredViewAsType(source, R.id.washing_time, "field 'washing_time'", TimeView.class);
    }

    @Override
    public void unbind() {
        WashingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a repeated unbind hits the exception above rather
        // than clearing the fields a second time.
        this.target = null;

        target.pName = null;
        target.deciveIcon = null;
        target.progressBar = null;
        target.proState = null;
        target.model_chose = null;
        target.deciveName = null;
        target.deciveModel = null;
        target.decivePerMonney = null;
        target.remainMonney = null;
        target.washing_time = null;

        // Listeners are removed because each anonymous one holds the activity; deviceStateView and
        // deviceNameView are set by the constructor, so they are not null on the first unbind.
        deviceStateView.setOnClickListener(null);
        deviceStateView = null;
        deviceNameView.setOnClickListener(null);
        deviceNameView = null;
    }
}
