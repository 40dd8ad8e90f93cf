/*
 * Sends a POST with an item id to the given URL in the background. It tells the callback only when
 * the server reports success.
 */
package com.eldaria.userterminal.fragment.homePage.activity.headline.model;

import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class HeadlineDetailModel {

    /**
     * Adds id as the only form parameter; url also becomes the key passed back, so the listener
     * can tell which request finished.
     */
    public void incReadNum(String url, String id, RequestCallBack back) {

        BaseOkHttpClient.newBuilder().post().url(url)
                .addParam("id", id).build().enqueue(new BaseCallBack<DataBean<List>>() {

            @Override
            public void onSuccess(DataBean<List> result) {
                // The callback runs only when the code is the string "1". Any other code, onError
                // or onFailure calls neither back method.
                if ("1".equals(result.getCode())) {
                    back.onSuccess(url, result.getData());
                }
            }

            @Override
            public void onError(int code) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }


}
