/*
 * Drives the package purchase screen. Each public method starts a SetMealModel request with its
 * endpoint from Constants, and the presenter itself receives the results as the RequestCallBack.
 * onSuccess dispatches on the url. The sale list and the remaining count go to the view, while a
 * created order is handed, with the activity, to the base presenter's payByWeChat or payV2,
 * depending on which endpoint created it.
 */
package com.eldaria.userterminal.fragment.wallet.activity.setMeal.presenter;

import android.app.Activity;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.fragment.wallet.activity.setMeal.bean.SaleBean;
import com.eldaria.userterminal.fragment.wallet.activity.setMeal.model.SetMealModel;
import com.eldaria.userterminal.fragment.wallet.activity.setMeal.view.ISetMealView;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.bean.OrderBean;

import java.util.List;

public class SetMealPresenter extends BasePresenter<ISetMealView> implements RequestCallBack {
    SetMealModel model;
    Activity activity;

    public SetMealPresenter(Activity activity, ISetMealView mView) {
        this.activity = activity;
        this.model = new SetMealModel();
        this.mView = mView;
    }
    public void user_package_num(){
        model.user_package_num(Constants.user_package_num, this);
    }
    public void orderCreate(SaleBean bean){
        model.orderCreate(Constants.orderCreate,bean, this);
    }
    /**
     * Same request body as orderCreate, but a different endpoint, which leads to the payV2 flow
     * instead of payByWeChat.
     */
    public void createAli(SaleBean bean){
        model.orderCreate(Constants.createAli,bean, this);
    }
    public void salePackage(){
        model.salePackage(Constants.salePackage, this);
    }

    @Override
    public void onSuccess(String url, Object data) {
        // Results that arrive after mView is null are dropped, including created orders, so no
        // payment starts then.
        if (mView == null) {
            return;
        }
        if (Constants.salePackage.equals(url)){
            // This unchecked cast holds because only salePackage's request, whose payload is typed
            // as List<SaleBean>, reports back with this url.
            mView.salePackage((List<SaleBean>) data);
        }else if (Constants.orderCreate.equals(url)){
           payByWeChat(activity,(OrderBean) data);
        }else if (Constants.user_package_num.equals(url)){
            mView.user_package_num((Integer) data);
        }else if (Constants.createAli.equals(url)){
            // The order comes from the same orderCreate request body, but because its url is
            // createAli it is routed to payV2.
            payV2(activity, (OrderBean) data);

        }
    }

    /**
     * Left empty; SetMealModel never calls onFailure, so failed requests give the screen no signal
     * beyond any toast.
     */
    @Override
    public void onFailure(int requestCode, String msg) {

    }
}
