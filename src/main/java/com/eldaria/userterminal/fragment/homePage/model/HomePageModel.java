/*
 * Asynchronous requests for the home page data: banner entries and pages of news items. Each
 * method builds a GET with OkHttp and hands result.getData() to the shared RequestCallBack. The
 * request url is passed back as the key that tells the listener which request finished. Results
 * reach the listener only when the response code is "1"; onError and onFailure call nothing.
 */
package com.eldaria.userterminal.fragment.homePage.model;

import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.PageBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.fragment.homePage.bean.NewsBean;
import com.eldaria.userterminal.fragment.homePage.bean.SwipperBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class HomePageModel  {
    public void getSwipperList(String url, RequestCallBack back) {

        // data is a List of SwipperBean, passed on as a plain Object for the listener to cast.
        BaseOkHttpClient.newBuilder().url(url).get().build().enqueue(new BaseCallBack<DataBean<List<SwipperBean>>>() {

            @Override
            public void onSuccess(DataBean<List<SwipperBean>> result) {
                if ("1".equals(result.getCode())) {
                    back.onSuccess(url, result.getData());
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
     * Always requests the first page, with page 1 and limit 10.
     */
    public void getNewsList(String url, RequestCallBack back) {
        BaseOkHttpClient.newBuilder().url(url)
                .addParam("page", 1)
                .addParam("limit", 10)
                .get().build().enqueue(new BaseCallBack<DataBean<PageBean<NewsBean>>>() {

            @Override
            public void onSuccess(DataBean<PageBean<NewsBean>> result) {
                // data here is a PageBean of NewsBean, not a bare list.
                if ("1".equals(result.getCode())) {
                    back.onSuccess(url, result.getData());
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
     * Same as the other overload but with a caller-chosen page. It reports under the same url key,
     * so a listener cannot tell the two apart.
     */
    public void getNewsList(String url, int page, RequestCallBack back) {
        BaseOkHttpClient.newBuilder().url(url)
                .addParam("page", page)
                .addParam("limit", 10)
                .get().build().enqueue(new BaseCallBack<DataBean<PageBean<NewsBean>>>() {

            @Override
            public void onSuccess(DataBean<PageBean<NewsBean>> result) {
                if ("1".equals(result.getCode())) {
                    back.onSuccess(url, result.getData());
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
