/*
 * Loads the customer section's question data through the wallet model and passes the result to the
 * view. question sends the request under the Constants.question url with this presenter as the
 * callback. onSuccess matches that url and casts the object to a page of agreement beans.
 */
package com.eldaria.userterminal.fragment.customers.prosenter;

import android.app.Activity;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.PageBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.fragment.customers.view.ICustomersView;
import com.eldaria.userterminal.fragment.wallet.model.WalletModel;
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean;

public class CustomersPresenter extends BasePresenter<ICustomersView> implements RequestCallBack {
    Activity activity;
    WalletModel model;
    public CustomersPresenter(Activity activity,ICustomersView mView){
        this.activity=activity;
        this.mView=mView;
        model=new WalletModel();
    }

    public void question(String mark) {
        // The mark is passed through unchanged. The url constant also serves as the key that
        // onSuccess checks.
        model.question(Constants.question,mark,this);
    }

    @Override
    public void onSuccess(String url, Object obj) {
        if (Constants.question.equals(url)) {//常见问题
            // The cast assumes the wallet model delivers a PageBean of AgreementBean for this url.
            mView.question((PageBean<AgreementBean>) obj);
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }

}
