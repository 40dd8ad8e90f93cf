package com.sollator.sdk.ui.device;

import android.view.View;

/**
 * Handles the bluetooth-switch prompt's button by opening the BLE search screen with mode 6.
 */
class WashingNetActivity$1 implements View.OnClickListener {
    final WashingNetActivity activity;

    WashingNetActivity$1(WashingNetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startBleSearchActivity(6);
    }
}
