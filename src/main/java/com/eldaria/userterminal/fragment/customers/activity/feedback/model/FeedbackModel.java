/*
 * Sends a user's feedback text and contact details to the given URL and reports only a successful
 * result back to the RequestCallBack.
 */
package com.eldaria.userterminal.fragment.customers.activity.feedback.model;

import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.fragment.customers.activity.feedback.bean.FeedbackBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * Description:请求数据
 */
public class FeedbackModel {
    /**
     * 用户反馈添加
     */
    public void feedbackAdd(final String url, FeedbackBean bean , final RequestCallBack back){
        // Content and contact are taken from the bean and added as parameters to a GET request.
        BaseOkHttpClient.newBuilder().get()
                .url(url)
                .addParam("content",bean.getContent())
                .addParam("contact",bean.getContact())
                .build()
                .enqueue(new BaseCallBack<DataBean<List>>() {
                    @Override
                    public void onSuccess(DataBean<List> o) {
                        // The server's info text is shown as a toast whatever the code; only code
                        // "1" passes the URL and the data list to back.onSuccess.
                        AppToast.showToast(o.getInfo());
                        if("1".equals(o.getCode())){
                            back.onSuccess(url,o.getData());
                        }
                    }

                    // Errors and failures are not passed on, so this method never calls
                    // back.onFailure.
                    @Override
                    public void onError(int error_code) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

}
