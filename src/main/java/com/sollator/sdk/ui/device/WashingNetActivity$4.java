package com.sollator.sdk.ui.device;

import android.view.View;

/**
 * Handles the no-interrupt warning's button by dismissing the dialog only; the activity keeps
 * running.
 */
class WashingNetActivity$4 implements View.OnClickListener {
    final WashingNetActivity activity;

    WashingNetActivity$4(WashingNetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WashingNetActivity.getNoInterruptDialog(activity).dismiss();
    }
}
