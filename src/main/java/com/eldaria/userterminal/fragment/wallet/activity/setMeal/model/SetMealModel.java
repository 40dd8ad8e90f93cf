/*
 * Wraps three package requests: the user's remaining package count (a POST with no parameters),
 * order creation for a chosen SaleBean (a POST with code, coupon_id and client_type), and the list
 * of packages on sale (a GET). Each response arrives as a DataBean typed to the expected payload.
 * When its code equals "1", the data goes to the RequestCallBack together with the url the request
 * was sent to. Any other code only shows the server's info as a toast. onError and onFailure are
 * empty, so the callback's onFailure is never called from this class.
 */
package com.eldaria.userterminal.fragment.wallet.activity.setMeal.model;

import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.fragment.wallet.activity.setMeal.bean.SaleBean;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.bean.OrderBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class SetMealModel {
    /**
     * The payload is an Integer count. The url is passed in so that the presenter can tell this
     * result apart from the others.
     */
    public void user_package_num(String url, RequestCallBack back) {

        BaseOkHttpClient.newBuilder().post().url(url).build().enqueue(new BaseCallBack<DataBean<Integer>>() {
            @Override
            public void onSuccess(DataBean<Integer> response) {
                if ("1".equals(response.getCode())) {
                    // Unlike ReimburseModel, a toast appears only when the code is not "1";
                    // successes are reported silently.
                    back.onSuccess(url, response.getData());
                } else {
                    AppToast.showToast(response.getInfo());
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
     * The presenter uses this for both the orderCreate and createAli endpoints; the same three
     * parameters are sent, and only the url differs.
     */
    public void orderCreate(String url, SaleBean bean, RequestCallBack back){
        BaseOkHttpClient.newBuilder().post().url(url)
                .addParam("code",bean.getCode())
                .addParam("coupon_id",bean.getCoupon_id())
                .addParam("client_type",bean.getClient_type())

                .build().enqueue(new BaseCallBack<DataBean<OrderBean>>() {
            @Override
            public void onSuccess(DataBean<OrderBean> response) {
                if ("1".equals(response.getCode())){
                    back.onSuccess(url, response.getData());
                } else {
                    AppToast.showToast(response.getInfo());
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
    public void salePackage(String url,RequestCallBack back){

        // The only GET here. It sends no parameters, and its payload is the full package list.
        BaseOkHttpClient.newBuilder().get().url(url)

                .build().enqueue(new BaseCallBack<DataBean<List<SaleBean>>>() {
            @Override
            public void onSuccess(DataBean<List<SaleBean>> response) {
                if ("1".equals(response.getCode())){
                    back.onSuccess(url, response.getData());
                } else {
                    AppToast.showToast(response.getInfo());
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
