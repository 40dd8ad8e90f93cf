/*
 * Loads the user agreement for an IUserAgreementView: user_agreement starts the UserAgreementModel
 * request with Constants.user_agreement as url and this presenter as callback. Once the url
 * matches, onSuccess hands the AgreementBean to the view.
 */
package com.eldaria.userterminal.login.activity.userAgreement.presenter;

import android.app.Activity;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean;
import com.eldaria.userterminal.login.activity.userAgreement.model.UserAgreementModel;
import com.eldaria.userterminal.login.activity.userAgreement.view.IUserAgreementView;

/**
 * 用户协议
 */
public class UserAgreementPresenter extends BasePresenter<IUserAgreementView> implements RequestCallBack {
    Activity activity;
    UserAgreementModel model;

    public UserAgreementPresenter(Activity activity, IUserAgreementView mView) {
        this.activity=activity;
        this.mView=mView;
        this.model=new UserAgreementModel();
    }

    public void user_agreement(){
        model.user_agreement(Constants.user_agreement,this);
    }

    @Override
    public void onSuccess(String url, Object obj) {
        // A null mView means the result is discarded, so the cast below only runs when there is a
        // view to receive it.
        if(mView==null)
            return;
        if(Constants.user_agreement.equals(url)){
            mView.user_agreement((AgreementBean)obj);
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }
}
