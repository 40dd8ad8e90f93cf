package com.sollator.sdk.ui.device;

import android.view.View;

/**
 * Handles the low-balance dialog's button by dismissing it without leaving the screen.
 */
class WashingNetActivity$6 implements View.OnClickListener {
    final WashingNetActivity activity;

    WashingNetActivity$6(WashingNetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WashingNetActivity.getYueBuzuDialog(activity).dismiss();
    }
}
