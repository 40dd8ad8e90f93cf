/*
 * Sends a refund application as a POST built from five fields of a RefundApplyBean, and reports
 * the result asynchronously through a RequestCallBack. The server's info message is always shown
 * as a toast. Only a code of "1" passes the OrderBean payload on to the callback.
 */
package com.eldaria.userterminal.fragment.wallet.activity.reimburse.model;

import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.fragment.wallet.activity.reimburse.bean.RefundApplyBean;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.bean.OrderBean;

import java.io.IOException;

import okhttp3.Call;

public class ReimburseModel {
    /**
     * The url is handed back unchanged in back.onSuccess so that one callback object can tell
     * which request finished.
     */
    public void refund_apply(String url, RefundApplyBean bean, RequestCallBack back){
        BaseOkHttpClient.newBuilder().post().url(url)
                .addParam("apply_type",bean.getApply_type())
                .addParam("user_name",bean.getUser_name())
                .addParam("phone",bean.getPhone())
                .addParam("account_type",bean.getAccount_type())
                .addParam("account",bean.getAccount())

                .build().enqueue(new BaseCallBack<DataBean<OrderBean>>() {
            @Override
            public void onSuccess(DataBean<OrderBean> response) {
                AppToast.showToast(response.getInfo());
                // For any other code, and in onError or onFailure, back is never called, so the
                // caller hears only about successes.
                if ("1".equals(response.getCode())){
                    back.onSuccess(url, response.getData());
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
