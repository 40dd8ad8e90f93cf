/*
 * Issues the main screen's network requests: fetching app configuration with GET, and account
 * logoff, WeChat unbinding and WeChat binding with POST. Each request runs asynchronously through
 * BaseOkHttpClient, parses the reply into a DataBean envelope, and hands only its data payload to
 * the caller's RequestCallBack, tagged with the request URL so one presenter can route several
 * replies. A reply counts as success only when its code equals "1". The onError and onFailure
 * handlers are empty, so on those paths the callback hears nothing at all.
 */
package com.eldaria.userterminal.main.model.impl;

import com.eldaria.userterminal.base.BaseModel;
import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.login.bean.LoginBean;
import com.eldaria.userterminal.main.bean.MainEntity;

import java.io.IOException;

import okhttp3.Call;

public class MainModel extends BaseModel {

    /**
     * 获取SDK参数
     */
    public void app_config(String url, RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get().url(url).build().enqueue(new BaseCallBack<DataBean<MainEntity>>() {
            @Override
            public void onSuccess(DataBean<MainEntity> o) {
                // The literal comes first, so a null code just skips the callback instead of
                // throwing.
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


    /**
     * 注销账号
     */
    public void userLogoff(String url, String password, RequestCallBack back) {
        // The password goes out as a request parameter named "password".
        BaseOkHttpClient.newBuilder()
                .post().addParam("password", password)
                .url(url).build().enqueue(new BaseCallBack<DataBean<LoginBean>>() {
            @Override
            public void onSuccess(DataBean<LoginBean> o) {
                // Unlike the config request, the three POST requests toast the server's info
                // message before checking the code, so the user sees it on success and failure
                // alike.
                AppToast.showToast(o.getInfo());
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


    /**
     * 解绑微信
     */
    public void unbind_openid(String url, RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .post()
                .url(url).build().enqueue(new BaseCallBack<DataBean<LoginBean>>() {
            @Override
            public void onSuccess(DataBean<LoginBean> o) {
                AppToast.showToast(o.getInfo());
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

    /**
     * 绑定微信
     */
    public void bind_openid(String url, String unionid, RequestCallBack back) {
        // The reply is parsed as LoginBean, the same shape as unbinding, because the presenter
        // stores either one as the new login state.
        BaseOkHttpClient.newBuilder()
                .post()
                .url(url).addParam("unionid", unionid).build().enqueue(new BaseCallBack<DataBean<LoginBean>>() {
            @Override
            public void onSuccess(DataBean<LoginBean> o) {
                AppToast.showToast(o.getInfo());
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
