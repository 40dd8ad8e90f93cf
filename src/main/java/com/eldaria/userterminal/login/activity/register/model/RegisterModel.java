/*
 * Sends the sign-up screen's requests through BaseOkHttpClient: an SMS request by phone, a
 * password change, a registration and a project list fetch. Each method builds its request and
 * wraps the server reply in a DataBean. Only when the reply's code is the string "1" does it pass
 * the data to the RequestCallBack, together with the url it was given, so the caller can tell
 * which request answered.
 */
package com.eldaria.userterminal.login.activity.register.model;

import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.ProjectBean;
import com.eldaria.userterminal.login.activity.register.bean.SendsmsBean;
import com.eldaria.userterminal.login.bean.LoginBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class RegisterModel {
    /**
     * Posts only the phone number. The reply's info text goes to AppToast whatever the code, and
     * the SendsmsBean data reaches back only on code "1".
     */
    public void sendsms(final String url, String phone, final RequestCallBack back){
        BaseOkHttpClient.newBuilder().post().url(url).addParam("phone",phone)
                .build().enqueue(new BaseCallBack<DataBean<SendsmsBean>>() {
            @Override
            public void onSuccess(DataBean<SendsmsBean> o) {
                AppToast.showToast(o.getInfo());
                // The literal comes first in the equals call, so a null code counts as a non-match
                // instead of throwing.
                if("1".equals(o.getCode())){
                    back.onSuccess(url,o.getData());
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

    /**
     * Reads only phone, password and verify from loginBean, so those are the fields that matter
     * for this request.
     */
    public void change_password(final String url, LoginBean loginBean, final RequestCallBack back){
        BaseOkHttpClient.newBuilder().post().url(url)
                .addParam("phone",loginBean.getPhone())
                .addParam("password",loginBean.getPassword())
                .addParam("verify",loginBean.getVerify())
                .build().enqueue(new BaseCallBack<DataBean<LoginBean>>() {
            @Override
            public void onSuccess(DataBean<LoginBean> o) {
                AppToast.showToast(o.getInfo());
                if("1".equals(o.getCode())){
                    back.onSuccess(url,o.getData());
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



    /**
     * Posts seven LoginBean fields (phone, password, username, unionid, sex, project_id, verify).
     * Like the other POST methods, it passes the info text to AppToast before checking the code.
     */
    public void register(final String url,LoginBean loginBean,final RequestCallBack back){
        BaseOkHttpClient.newBuilder().post().url(url).addParam("phone",loginBean.getPhone())
                .addParam("password",loginBean.getPassword())
                .addParam("username",loginBean.getUsername())
                .addParam("unionid",loginBean.getUnionid())
                .addParam("sex",loginBean.getSex())
                .addParam("project_id",loginBean.getProject_id())
                .addParam("verify",loginBean.getVerify())
                .build().enqueue(new BaseCallBack<DataBean<LoginBean>>() {
            @Override
            public void onSuccess(DataBean<LoginBean> o) {
                AppToast.showToast(o.getInfo());
                if("1".equals(o.getCode())){
                    back.onSuccess(url,o.getData());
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

    /**
     * Uses GET with no parameters and, unlike the three POST methods, shows no toast. On code "1"
     * the callback receives the List of ProjectBean.
     */
    public void getProjectList(final String url, final RequestCallBack back){
        BaseOkHttpClient.newBuilder().get().url(url).build().enqueue(new BaseCallBack<DataBean<List<ProjectBean>>>() {
            @Override
            public void onSuccess(DataBean<List<ProjectBean>> o) {
                if("1".equals(o.getCode())){
                    back.onSuccess(url,o.getData());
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
