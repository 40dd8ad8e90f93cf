/*
 * Sends login requests through BaseOkHttpClient, either by unionid alone or by phone and password.
 * On a reply whose code is "1", it passes the LoginBean data to the callback along with the url it
 * was called with. Both methods pass the reply's info text to AppToast before looking at the code.
 */
package com.eldaria.userterminal.login.model;

import com.eldaria.userterminal.base.BaseModel;
import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.login.bean.LoginBean;

import java.io.IOException;

import okhttp3.Call;

public class LoginModel extends BaseModel implements ILoginModel{

    public void openid_in(final String url, String unionid, final RequestCallBack back){
        BaseOkHttpClient.newBuilder().url(url).addParam("unionid",unionid).post().build().enqueue(new BaseCallBack<DataBean<LoginBean>>() {
            @Override
            public void onSuccess(DataBean<LoginBean> o) {
                AppToast.showToast(o.getInfo());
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

    /**
     * Takes url third, after phone and password, whereas openid_in takes it first. Swapping the
     * string arguments still compiles, so keep this order in mind when calling.
     */
    public void login(final String phone, final String password, final String url, final RequestCallBack back){
        BaseOkHttpClient.newBuilder().url(url).addParam("phone",phone).addParam("password",password).post().build().enqueue(new BaseCallBack<DataBean<LoginBean>>() {
            @Override
            public void onSuccess(DataBean<LoginBean> o) {
                AppToast.showToast(o.getInfo());
                // Other codes end here without calling back, so the caller hears nothing beyond
                // the toast.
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
