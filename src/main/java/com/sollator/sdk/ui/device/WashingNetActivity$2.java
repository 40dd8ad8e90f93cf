package com.sollator.sdk.ui.device;

import android.view.View;

/**
 * Handles the error dialog's button; it closes the activity only when it was created with isFinish
 * true.
 */
class WashingNetActivity$2 implements View.OnClickListener {
    final WashingNetActivity activity;
    final boolean isFinish;

    WashingNetActivity$2(WashingNetActivity activity, boolean isFinish) {
        this.activity = activity;
        this.isFinish = isFinish;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish so it is not left attached to a finishing window.
        WashingNetActivity.getErrorDialog(activity).dismiss();
        if (isFinish) {
            activity.finish();
        }

    }
}
