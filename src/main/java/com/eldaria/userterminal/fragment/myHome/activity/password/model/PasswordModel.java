/*
 * Submits a password change as a POST and forwards the server's LoginBean to the caller only when
 * the reply code is "1".
 */
package com.eldaria.userterminal.fragment.myHome.activity.password.model;

import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.login.bean.LoginBean;

import java.io.IOException;

import okhttp3.Call;

public class PasswordModel {
    /**
     * The old password goes out under the name password and the new one under repassword, so
     * swapping the arguments would send them reversed.
     */
    public void editPassword(final String url, String oldPassword, String newPassword, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .post()
                .url(url)
                .addParam("password", oldPassword)
                .addParam("repassword", newPassword)
                .build()
                .enqueue(new BaseCallBack<DataBean<LoginBean>>() {
                    @Override
                    public void onSuccess(DataBean<LoginBean> dataBean) {
                        // Every parsed reply's info text is toasted, which means a rejected change
                        // is reported to the user only by this toast.
                        AppToast.showToast(dataBean.getInfo());
                        if ("1".equals(dataBean.getCode())) {
                            back.onSuccess(url, dataBean.getData());
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }

                    @Override
                    public void onFailure(Call call, IOException exception) {

                    }
                });
    }
}
