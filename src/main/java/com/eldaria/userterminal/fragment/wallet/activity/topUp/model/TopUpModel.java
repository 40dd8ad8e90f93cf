/*
 * Sends the wallet top-up requests through BaseOkHttpClient. GET requests fetch the user's money,
 * coupons and goods, and POST requests create an order from a SaleBean. Every method enqueues its
 * request asynchronously and parses the body as a DataBean wrapping the type expected for that
 * endpoint. When the response code is "1", the RequestCallBack receives the request url together
 * with the unwrapped data, so one callback object can tell the replies apart by url. Any other
 * code shows the server's info text as a toast, and the callback is not called.
 */
package com.eldaria.userterminal.fragment.wallet.activity.topUp.model;

import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.fragment.wallet.activity.setMeal.bean.SaleBean;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.bean.CouponBean;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.bean.OrderBean;
import com.eldaria.userterminal.fragment.wallet.bean.UserMoney;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class TopUpModel {

    /**
     * Fetches the balance as UserMoney. The callback hears only about replies coded "1", because
     * onError and onFailure below return without calling it.
     */
    public void user_money(String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .build()
                .enqueue(new BaseCallBack<DataBean<UserMoney>>() {
                    @Override
                    public void onSuccess(DataBean<UserMoney> response) {
                        // Calling "1".equals on the literal avoids a NullPointerException when the
                        // code is missing; a null code is treated like any other failure.
                        if ("1".equals(response.getCode())) {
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
     * Coupons are parsed as List<CouponBean> and reach the callback under the url passed in.
     */
    public void saleCoupon(String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .build()
                .enqueue(new BaseCallBack<DataBean<List<CouponBean>>>() {
                    @Override
                    public void onSuccess(DataBean<List<CouponBean>> response) {
                        if ("1".equals(response.getCode())) {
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
     * Goods are parsed as List<SaleBean>, the same bean type that the adapter shows and that the
     * order methods take as input.
     */
    public void saleGoods(String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .build()
                .enqueue(new BaseCallBack<DataBean<List<SaleBean>>>() {
                    @Override
                    public void onSuccess(DataBean<List<SaleBean>> response) {
                        if ("1".equals(response.getCode())) {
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
     * Posts code, coupon_id and client_type read from sale. The sale argument must not be null,
     * because its getters run while the request is built.
     */
    public void createAli(String url, SaleBean sale, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .post()
                .url(url)
                .addParam("code", sale.getCode())
                .addParam("coupon_id", sale.getCoupon_id())
                .addParam("client_type", sale.getClient_type())
                .build()
                .enqueue(new BaseCallBack<DataBean<OrderBean>>() {
                    @Override
                    public void onSuccess(DataBean<OrderBean> response) {
                        if ("1".equals(response.getCode())) {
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
     * Builds the same request as createAli with the same OrderBean reply. Only the url argument
     * decides which endpoint is hit and which key the callback sees.
     */
    public void orderCreate(String url, SaleBean sale, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .post()
                .url(url)
                .addParam("code", sale.getCode())
                .addParam("coupon_id", sale.getCoupon_id())
                .addParam("client_type", sale.getClient_type())
                .build()
                .enqueue(new BaseCallBack<DataBean<OrderBean>>() {
                    @Override
                    public void onSuccess(DataBean<OrderBean> response) {
                        if ("1".equals(response.getCode())) {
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
