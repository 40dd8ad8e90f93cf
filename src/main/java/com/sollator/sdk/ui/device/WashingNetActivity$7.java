package com.sollator.sdk.ui.device;

import android.view.View;

/**
 * Handles the bluetooth dialog's button; the screen cannot continue, so it dismisses the dialog
 * and finishes.
 */
class WashingNetActivity$7 implements View.OnClickListener {
    final WashingNetActivity activity;

    WashingNetActivity$7(WashingNetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WashingNetActivity.getBluetoothDialog(activity).dismiss();
        activity.finish();
    }
}
