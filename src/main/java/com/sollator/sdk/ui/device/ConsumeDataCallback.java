/*
 * Receives the result of a consume-data upload for BathingActivity and passes it to the UI thread:
 * a network failure runs ConsumeFailureTask, and a JSON body runs ConsumeResponseTask along with
 * the time id and group id held here.
 */
package com.sollator.sdk.ui.device;

import com.sollator.sdk.utils.GlobalTools;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ConsumeDataCallback implements Callback {
    final BathingActivity activity;
    final String timeId;
    final int groupId;
    ConsumeDataCallback(BathingActivity activity, String timId, int groupId) {
        this.activity = activity;
        this.timeId=timId;
        this.groupId=groupId;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        activity.runOnUiThread(new ConsumeFailureTask(this));
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        final String result = response.body().string();
        // A body that is not JSON stops here, so no task is posted to the UI thread.
        if (!GlobalTools.isJson(result)) {
            return;
        }
        this.activity.runOnUiThread(new ConsumeResponseTask(this, result));
    }
}
