/*
 * Sends the two coupon requests as GET calls built with BaseOkHttpClient: one claims a coupon by
 * id and the other fetches the coupon list. Each reply arrives as a DataBean, and its code "1"
 * marks success. Only then is the payload handed to the RequestCallBack, together with the request
 * url, which the caller uses to tell the two replies apart. onError and onFailure do nothing, so
 * back is called only on success.
 */
package com.eldaria.userterminal.fragment.myHome.activity.coupon.model;

import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.bean.CouponBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class CouponModel {
    /**
     * coupon_id is sent as the parameter coupon_id. The url is final because the inner callback
     * hands it back to back as the routing key.
     */
    public void receive(final String url, String coupon_id, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .addParam("coupon_id", coupon_id)
                .build()
                .enqueue(new BaseCallBack<DataBean<CouponBean>>() {
                    @Override
                    public void onSuccess(DataBean<CouponBean> dataBean) {
                        // The server's info text is toasted for every parsed reply, before the
                        // code check, so the user sees both success and failure messages.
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
    }  public void coupon_list(final String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .build()
                .enqueue(new BaseCallBack<DataBean<List<CouponBean>>>() {
                    @Override
                    public void onSuccess(DataBean<List<CouponBean>> dataBean) {
                        if ("1".equals(dataBean.getCode())) {
                            back.onSuccess(url, dataBean.getData());
                        }else {
                            // Unlike receive, this shows the info text only when the code is not
                            // "1". For example, code "0" toasts info and leaves back uncalled.
                            AppToast.showToast(dataBean.getInfo());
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
