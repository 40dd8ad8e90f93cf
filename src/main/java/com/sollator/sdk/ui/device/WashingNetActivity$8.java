package com.sollator.sdk.ui.device;

import android.view.View;

/**
 * Handles the device dialog's button by dismissing it; the activity stays open.
 */
class WashingNetActivity$8 implements View.OnClickListener {
    final WashingNetActivity activity;

    WashingNetActivity$8(WashingNetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WashingNetActivity.getDeviceDialog(activity).dismiss();
    }
}
