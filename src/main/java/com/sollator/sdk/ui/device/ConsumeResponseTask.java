/*
 * Parses the upload reply on the UI thread, stores it in the activity's consumeData and branches
 * on its error code. The accepted codes pass the returned clData to postBathConsumInfos, code 8
 * logs the user out, and any unrecognised code asks the device for its data again until a retry
 * limit is reached.
 */
package com.sollator.sdk.ui.device;

import com.google.gson.Gson;
import com.sollator.bluesdk.service.BluetoothService;
import com.sollator.bluesdk.utils.CmdUtils;
import com.sollator.sdk.R;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.response.PublicPostConsumeData;

class ConsumeResponseTask implements Runnable {
    final ConsumeDataCallback callback;
    final String result;

    ConsumeResponseTask(ConsumeDataCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            // The parsed reply is stored on the activity before any code is checked, so it
            // replaces the earlier one even if a later step throws.
            callback.activity.consumeData = new Gson().fromJson(result, PublicPostConsumeData.class);
            if (callback.activity.consumeData.getErrorCode().equals("0")
                    || callback.activity.consumeData.getErrorCode().equals("206")
                    || callback.activity.consumeData.getErrorCode().equals("209")) {
                // If an accepted code comes with no data block, nothing more happens.
                if (callback.activity.consumeData.data != null) {
                    callback.activity.postBathConsumInfos(callback.activity.consumeData.data.clData);
                }
            } else if (callback.activity.consumeData.getErrorCode().equals("-1")) {
                // With the all-zero time id, code -1 is still treated as success; otherwise the
                // warning is shown and a connected device (STATE_CONNECTED) is disconnected.
                if (callback.timeId.equals("000000000000")) {
                    if (callback.activity.consumeData.data != null) {
                        callback.activity.postBathConsumInfos(callback.activity.consumeData.data.clData);
                    }
                } else {
                    callback.activity.showWarnInfo(callback.activity.consumeData.getMessage());
                    if (callback.activity.conn.getState() == BluetoothService.STATE_CONNECTED) {
                        callback.activity.conn.disconnect();
                    }
                }
            }else if (callback.activity.consumeData.getErrorCode().equals("8")) {
                Common.logout2(callback.activity, callback.activity.adminPrefs, callback.activity.logoutDialog, callback.activity.consumeData.getMessage());
            }  else {
                // Ask the device for the data again, giving up after three failed uploads
                callback.activity.uploadCount++;
                // The group id is recorded on every retry, before the limit check. A count of 1
                // becomes 2 and the device is asked again; a count of 2 becomes 3, so the error is
                // shown and no request is sent.
                callback.activity.uploadLastGroupId = callback.groupId;
                if (callback.activity.uploadCount >= 3) {
                    callback.activity.showErrorInfo(callback.activity.getString(R.string.abnormal_upload_data));
                    return;
                }
                CmdUtils.caijishuju(callback.activity.conn, true);
            }
        } catch (Exception exc) {
            // This is reached on a Gson parse failure, on a null error code, or on any exception
            // thrown by the calls above.
            callback.activity.showErrorInfo(callback.activity.getString(R.string.json_error));
        }
    }
}
