package com.sollator.sdk.ui.device;

import android.content.Intent;
import android.view.View;

import com.sollator.sdk.ui.RechageActivity;

/**
 * Handles the recharge dialog's button by opening the recharge screen, then dismissing the dialog.
 */
class WashingNetActivity$3 implements View.OnClickListener {
    final WashingNetActivity activity;

    WashingNetActivity$3(WashingNetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The Intent uses the activity-supplied context, so it starts RechageActivity within this
        // app.
        activity.startActivity(new Intent(WashingNetActivity.getContextForRecharge(activity), RechageActivity.class));
        WashingNetActivity.getRechargeDialog(activity).dismiss();
    }
}
