/*
 * Connects an IWalletView to WalletModel: user_money asks the model for the user_money endpoint,
 * and the model reports back through this presenter's onSuccess, which casts the result to
 * UserMoney and hands it to the view.
 */
package com.eldaria.userterminal.fragment.wallet.presenter;

import android.app.Activity;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.fragment.wallet.bean.UserMoney;
import com.eldaria.userterminal.fragment.wallet.model.WalletModel;
import com.eldaria.userterminal.fragment.wallet.view.IWalletView;

public class WalletPresenter extends BasePresenter<IWalletView> implements RequestCallBack {
    WalletModel model;
    Activity activity;
    public WalletPresenter(Activity activity, IWalletView  walletView) {
        this.mView=walletView;
        this.activity=activity;
        this.model=new WalletModel();
    }

    /**
     * Passes Constants.user_money as the url so that onSuccess can match the reply to this
     * request.
     */
    public void user_money(){
        model.user_money(Constants.user_money,this);
    }
    @Override
    public void onSuccess(String url, Object obj) {
        if(mView==null)
            return;
        if(Constants.user_money.equals(url)){
            mView.user_money((UserMoney) obj);
        }

    }


    @Override
    public void onFailure(int requestCode, String msg) {

    }
}
