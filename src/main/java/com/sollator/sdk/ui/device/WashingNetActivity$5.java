package com.sollator.sdk.ui.device;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.sollator.sdk.common.Common;

/**
 * Handles the save dialog's confirm button by storing the current device as the last-used and the
 * washing device, then switching to WashingActivity.
 */
class WashingNetActivity$5 implements View.OnClickListener {
    final WashingNetActivity activity;

    WashingNetActivity$5(WashingNetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WashingNetActivity.getSaveDialog(activity).dismiss();
        SharedPreferences.Editor editor = WashingNetActivity.getEditPreferences(activity).edit();
        Intent intent2Washing = new Intent();
        Bundle bundle = new Bundle();
        // Keys are suffixed with the user's phone so each user keeps a separate last device.
        editor.putString("last_use_device" + Common.getUserPhone(WashingNetActivity.getLastDevicePreferences(activity)), (new Gson()).toJson(WashingNetActivity.getDeviceInfo(activity)));
        // Both entries hold the same device JSON but go in one editor, so they are written
        // together.
        editor.putString("user_washing" + Common.getUserPhone(WashingNetActivity.getWashingPreferences(activity)), (new Gson()).toJson(WashingNetActivity.getDeviceInfo(activity)));
        // apply writes asynchronously, so the next screen may start before the write reaches disk.
        editor.apply();
        intent2Washing.setClass(WashingNetActivity.getContextForWashing(activity), WashingActivity.class);
        // The device passes as Serializable under KEY_DEVICE_INFO, which WashingActivity must read
        // with the same key.
        bundle.putSerializable("KEY_DEVICE_INFO", WashingNetActivity.getDeviceInfo(activity));
        intent2Washing.putExtras(bundle);
        activity.startActivity(intent2Washing);
        // Finishing removes this screen so Back does not return to the network washing flow.
        activity.finish();
    }
}
