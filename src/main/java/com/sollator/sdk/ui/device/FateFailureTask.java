/*
 * Runs on the UI thread after a failed fate request, closing the progress dialog and showing a
 * fixed error.
 */
package com.sollator.sdk.ui.device;

class FateFailureTask implements Runnable {
    final FateCallback callback;
    FateFailureTask(FateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.cancelPordialog();
        callback.activity.showErrorInfo("上传数据失败");
    }
}
