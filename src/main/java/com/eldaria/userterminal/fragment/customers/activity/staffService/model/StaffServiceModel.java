/*
 * Fetches the staff service list with a GET request to the given url and hands the parsed data to
 * a RequestCallBack. The response is parsed as a DataBean wrapping a list of ServiceBean, and the
 * url itself goes back to the callback so that a shared callback can tell which request answered.
 */
package com.eldaria.userterminal.fragment.customers.activity.staffService.model;

import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.fragment.customers.activity.staffService.bean.ServiceBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class StaffServiceModel {

    /**
     * 物业客服
     */
    public void getServiceList(final String url, final RequestCallBack back) {
        final BaseOkHttpClient client = BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .build();
        client.enqueue(new BaseCallBack<DataBean<List<ServiceBean>>>() {
            @Override
            public void onSuccess(DataBean<List<ServiceBean>> o) {
                // Only code "1" reaches the callback. Any other code, and both onError and
                // onFailure, leave the caller without any call.
                if ("1".equals(o.getCode())) {
                    back.onSuccess(url, o.getData());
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
