/*
 * Issues the two bill list requests as asynchronous GETs. Each sends the create_at value as a
 * query parameter and expects a paged BillEntity list. On response code "1", the page goes to the
 * RequestCallBack along with the requested url, which lets one callback object tell the two
 * results apart. Any other code only shows the server's info message as a toast.
 */
package com.eldaria.userterminal.fragment.myHome.activity.bill.model;

import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.PageBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.fragment.myHome.activity.bill.bean.BillEntity;

import java.io.IOException;

import okhttp3.Call;

public class BillModel {

//    orderIndex订单列表
    public void orderIndex(String url, String create_at, RequestCallBack back){
        // The url is echoed back in onSuccess, so callers must pass the same string they later
        // compare the result against.
        BaseOkHttpClient.newBuilder().get()
                .url(url)
                .addParam("create_at", create_at)
                .build().enqueue(new BaseCallBack<DataBean<PageBean<BillEntity>>>() {
            @Override
            public void onSuccess(DataBean<PageBean<BillEntity>> dataBean) {
                if ("1".equals(dataBean.getCode())) {
                    back.onSuccess(url,dataBean.getData());
                } else {
                    AppToast.showToast(dataBean.getInfo());
                }
            }

            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

//    consumeLog消费日志
    public void consumeLog(String url,String create_at, RequestCallBack back){
        // Same request and result handling as orderIndex; only the url that is passed in and
        // echoed back differs.
        BaseOkHttpClient.newBuilder().get()
                .url(url)
                .addParam("create_at", create_at)
                .build().enqueue(new BaseCallBack<DataBean<PageBean<BillEntity>>>() {
            @Override
            public void onSuccess(DataBean<PageBean<BillEntity>> dataBean) {
                if ("1".equals(dataBean.getCode())) {
                    back.onSuccess(url,dataBean.getData());
                } else {
                    AppToast.showToast(dataBean.getInfo());
                }
            }

            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
}
