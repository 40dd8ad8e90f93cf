/*
 * Parses a fate reply on the UI thread into the activity's downFateEntity and acts on its numeric
 * error code. Code 0 sends the key or the fate to the device and caches the fate. Codes 8, 201,
 * 204 and 311 each lead to their own dialog or tip, and any other code shows the server message as
 * a failure. Most of the non-zero branches close the progress dialog.
 */
package com.sollator.sdk.ui.device;

import com.google.gson.Gson;
import com.sollator.bluesdk.utils.CmdUtils;
import com.sollator.sdk.R;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DownFateBean;
import com.sollator.sdk.response.DownFateEntity;

import java.io.IOException;

class FateResponseTask implements Runnable {
    final FateCallback callback;
    final String result;

    FateResponseTask(FateCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            this.callback.activity.downFateEntity = new Gson().fromJson(result, DownFateEntity.class);
            // A null or non-numeric error code makes parseInt throw, and the outer catch reports
            // it as a JSON error.
            int errorCode = Integer.parseInt(this.callback.activity.downFateEntity.getErrorCode());
            switch (errorCode) {
                case 0:
                    // Send the key or the fate to the device, then cache the fate locally
                    try {
                        // Only a key device whose deviceType is "20" receives the key type and
                        // number from deviceInfo; every other device receives the fate.
                        if (this.callback.activity.isKeyDevice && this.callback.activity.deviceType.equals("20")) {
                            CmdUtils.settingKey(this.callback.activity.conn, this.callback.activity.deviceInfo.keyType, this.callback.activity.deviceInfo.keyNo);
                        }else {
                            this.callback.activity.writeFateToDevice();
                        }
                        // A null data block throws outside the IOException catch and ends in the
                        // JSON error message.
                        DownFateBean downFateData = this.callback.activity.downFateEntity.getData();
                        // The fate is stamped with the device's type id before it is stored, and
                        // the offline order count is then reset to 0.
                        downFateData.setSmallTypeId(this.callback.activity.deviceInfo.DevTypeID);
                        this.callback.activity.downFateBeanDao.insertOrReplace(downFateData);
                        Common.saveOffOrderCount(this.callback.activity, 0);
                    } catch (IOException e) {
                        // An IOException skips every step after the call that threw it, so a
                        // failed device write leaves the fate uncached. The dialog is then closed
                        // and the icon re-enabled so the user can retry.
                        e.printStackTrace();
                        this.callback.activity.cancelPordialog();
                        this.callback.activity.deciveIcon.setEnabled(true);
                        this.callback.activity.showFailTips(e.getMessage());
                    }
                    break;
                case 8:
                    this.callback.activity.cancelPordialog();
                    Common.logout2(this.callback.activity, this.callback.activity.adminPrefs, this.callback.activity.logoutDialog, this.callback.activity.downFateEntity.getMessage());
                    break;
                case 201:
                    this.callback.activity.cancelPordialog();
                    this.callback.activity.showBalanceTips(this.callback.activity.downFateEntity.getMessage());
                    this.callback.activity.deciveIcon.setEnabled(true);
                    break;
                case 204:
                    this.callback.activity.cancelPordialog();
                    this.callback.activity.deciveIcon.setEnabled(true);
                    this.callback.activity.resetDeviceView();
                    // occupiedInfo is read from the activity as it stands, because this reply does
                    // not set it.
                    this.callback.activity.showOccupiedDialog(this.callback.activity.occupiedInfo);
                    break;
                case 311:
                    // Only the interrupt tip is shown here; the dialog and the icon are left as
                    // they are.
                    this.callback.activity.showInterruptTips(this.callback.activity.getString(R.string.no_interrupt_tips));
                    break;
                default:
                    this.callback.activity.cancelPordialog();
                    this.callback.activity.deciveIcon.setEnabled(true);
                    this.callback.activity.showFailTips(this.callback.activity.downFateEntity.getMessage());
                    break;
            }
        } catch (Exception exc) {
            this.callback.activity.showErrorInfo(this.callback.activity.getString(R.string.json_error));
        }
    }
}
