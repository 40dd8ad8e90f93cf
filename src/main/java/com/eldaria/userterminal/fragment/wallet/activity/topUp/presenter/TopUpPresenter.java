/*
 * Connects the top-up screen to TopUpModel. Each public method starts one request with a fixed
 * Constants url and passes this presenter as the callback. onSuccess then routes each reply by
 * comparing its url with those constants. Lists and the balance go to the view, and order results
 * go to payByWeChat or payV2 together with the Activity.
 */
package com.eldaria.userterminal.fragment.wallet.activity.topUp.presenter;

import android.app.Activity;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.fragment.wallet.activity.setMeal.bean.SaleBean;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.bean.CouponBean;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.bean.OrderBean;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.model.TopUpModel;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.view.ITopUpView;
import com.eldaria.userterminal.fragment.wallet.bean.UserMoney;

import java.util.List;

public class TopUpPresenter extends BasePresenter<ITopUpView> implements RequestCallBack {

    Activity activity;
    TopUpModel model;

    /**
     * Each presenter creates its own TopUpModel, and the view and Activity passed in are the
     * targets for every reply.
     */
    public TopUpPresenter(Activity activity, ITopUpView topUpView) {
        this.mView = topUpView;
        this.activity = activity;
        model = new TopUpModel();
    }

    public void user_money() {
        model.user_money(Constants.user_money, this);
    }

    public void saleGoods() {
        model.saleGoods(Constants.saleGoods, this);
    }

    public void saleCoupon() {
        model.saleCoupon(Constants.saleCoupon, this);
    }

    public void orderCreate(SaleBean saleBean) {
        model.orderCreate(Constants.orderCreate, saleBean, this);
    }

    /**
     * Uses model.orderCreate but passes the createAli url, so the reply comes back keyed by
     * createAli and goes to payV2.
     */
    public void createAli(SaleBean saleBean) {
        model.orderCreate(Constants.createAli, saleBean, this);
    }

    @Override
    public void onSuccess(String url, Object data) {
        // When mView is null the reply is dropped, and this also skips the payment steps.
        if (mView == null) {
            return;
        }

        // The casts depend on the model having parsed each url's body as the matching type. A url
        // that matches no constant is ignored, and if two constants held the same string only the
        // first matching branch would run.
        if (Constants.orderCreate.equals(url)) {
            // payByWeChat and payV2 are inherited from BasePresenter. They receive the Activity
            // because payment needs it.
            payByWeChat(activity, (OrderBean) data);
        } else if (Constants.saleGoods.equals(url)) {
            mView.saleGoods((List<SaleBean>) data);
        } else if (Constants.saleCoupon.equals(url)) {
            mView.saleCoupon((List<CouponBean>) data);
        } else if (Constants.user_money.equals(url)) {
            mView.user_money((UserMoney) data);
        } else if (Constants.createAli.equals(url)) {
            payV2(activity, (OrderBean) data);
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }
}
