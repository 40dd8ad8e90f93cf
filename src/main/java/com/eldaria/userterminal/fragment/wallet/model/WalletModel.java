/*
 * Sends the wallet screen's GET requests for help content and for the user's balance through
 * BaseOkHttpClient. Each reply is parsed as a DataBean. When the code is "1", the data goes to the
 * RequestCallBack with the request url as its key; otherwise the server's info text is shown as a
 * toast.
 */
package com.eldaria.userterminal.fragment.wallet.model;

import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.PageBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.fragment.wallet.bean.UserMoney;
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean;

import java.io.IOException;

import okhttp3.Call;

public class WalletModel {

    /**
     * Sends mark as a request parameter and expects a paged list of AgreementBean entries in the
     * reply.
     */
    public void question(String url, String mark, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .addParam("mark", mark)
                .build()
                .enqueue(new BaseCallBack<DataBean<PageBean<AgreementBean>>>() {
                    @Override
                    public void onSuccess(DataBean<PageBean<AgreementBean>> response) {
                        // The callback sees only replies coded "1". onError and onFailure below
                        // return without calling it, so a caller waiting on the callback gets no
                        // signal in those cases.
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
     * Same request and parsing as TopUpModel.user_money, so a shared callback receives UserMoney
     * under whatever url is passed in.
     */
    public void user_money(String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .build()
                .enqueue(new BaseCallBack<DataBean<UserMoney>>() {
                    @Override
                    public void onSuccess(DataBean<UserMoney> response) {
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
