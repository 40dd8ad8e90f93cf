/*
 * Wires BlowingActivity's views and click handling. The constructor looks up each view id inside a
 * source view, stores the result in the activity's fields, and attaches debounced click listeners
 * to the state icon and the device name, both calling onViewClicked. unbind reverses all of this.
 * The constructor must run after the activity's layout is inflated, and unbind may be called only
 * once, after which every bound field is null.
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

public class BlowingActivity_ViewBinding implements Unbinder {
    private BlowingActivity target;
    /**
     * Kept only so unbind can detach the listener it set; the same device_state_img view is also
     * stored in the activity as deciveIcon.
     */
    private View deviceStateView;
    private View deviceNameView;

    public BlowingActivity_ViewBinding(BlowingActivity target) {
        // Searches the window's decor view, so any view in the activity's layout can be found;
        // this constructor must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public BlowingActivity_ViewBinding(final BlowingActivity target, View source) {
        this.target = target;

        View view;
        target.pName = Utils.findRequiredViewAsType(source, R.id.project_name_txt, "field 'pName'", TextView.class);
        // Fetched as a plain View first because the same view gets both a field and a click
        // listener; a missing id throws instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.device_state_img, "field 'deciveIcon' and method 'onViewClicked'");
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
    }

    @Override
    public void unbind() {
        BlowingActivity target = this.target;
        // Clearing target below makes every later call take this branch.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // The anonymous listeners capture target, so leaving them set would keep the activity
        // reachable through its views.
        deviceStateView.setOnClickListener(null);
        deviceStateView = null;
        deviceNameView.setOnClickListener(null);
        deviceNameView = null;
    }
}
