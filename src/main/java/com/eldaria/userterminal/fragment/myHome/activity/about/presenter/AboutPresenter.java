/*
 * Fetches the user-agreement entries with an asynchronous GET and passes them to the about view.
 * Callers build it with the view and then call user_agreement_new. The list reaches
 * IAboutView.getData only when the response code is "1" and a view is still set; any other code
 * shows the server's info message as a toast.
 */
package com.eldaria.userterminal.fragment.myHome.activity.about.presenter;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.fragment.myHome.activity.about.view.IAboutView;
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class AboutPresenter extends BasePresenter<IAboutView> {

    public AboutPresenter(IAboutView view) {
        mView = view;
    }

    public void user_agreement_new() {
        BaseOkHttpClient.newBuilder().get()
                .url(Constants.user_agreement_new)
                .build().enqueue(new BaseCallBack<DataBean<List<AgreementBean>>>() {
            @Override
            public void onSuccess(DataBean<List<AgreementBean>> dataBean) {
                if ("1".equals(dataBean.getCode())) {
                    // The response arrives later than the call, and mView may be null by then;
                    // skipping the callback in that case avoids a NullPointerException.
                    if (mView != null) {
                        mView.getData(dataBean.getData());
                    }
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
