/*
 * Fetches the user agreement by posting to the given url with Constants.selectId appended as the
 * id query parameter. On code "1" it passes the AgreementBean data to the callback.
 */
package com.eldaria.userterminal.login.activity.userAgreement.model;

import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean;

import java.io.IOException;

import okhttp3.Call;

public class UserAgreementModel {
    public void user_agreement(final String url,final RequestCallBack back){
        // The query string is added only to the request, and the callback still gets the bare url.
        // So with selectId 7 the request goes to url?id=7, while the presenter still matches
        // Constants.user_agreement.
        BaseOkHttpClient.newBuilder().url(url+"?id="+ Constants.selectId).post().build().enqueue(new BaseCallBack<DataBean<AgreementBean>>() {
            @Override
            public void onSuccess(DataBean<AgreementBean> o) {
                if("1".equals(o.getCode())){
                    back.onSuccess(url,o.getData());
                }
                else if("404".equals(o.getCode())){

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
