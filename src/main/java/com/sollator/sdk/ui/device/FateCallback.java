/*
 * Receives the reply to a fate request for BathingActivity and passes it to the UI thread: a
 * failure runs FateFailureTask, and every body, JSON or not, goes to FateResponseTask without a
 * check.
 */
package com.sollator.sdk.ui.device;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FateCallback implements Callback {
    final BathingActivity activity;

    FateCallback(BathingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        activity.runOnUiThread(new FateFailureTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final String result = response.body().string();
        activity.runOnUiThread(new FateResponseTask(this, result));
    }
}
