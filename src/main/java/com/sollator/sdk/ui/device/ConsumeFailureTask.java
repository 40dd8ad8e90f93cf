/*
 * Runs on the UI thread after a failed upload, closing the progress dialog and showing a fixed
 * error message.
 */
package com.sollator.sdk.ui.device;

class ConsumeFailureTask implements Runnable {
    final ConsumeDataCallback callback;
    ConsumeFailureTask(ConsumeDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
     callback.activity.cancelPordialog();
     callback.activity.showErrorInfo("上传数据失败");
    }
}
