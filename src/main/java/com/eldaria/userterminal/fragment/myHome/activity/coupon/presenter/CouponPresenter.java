/*
 * Connects the coupon screen to CouponModel by passing this presenter as the callback and routing
 * each success by comparing the returned url with the Constants endpoints. A successful claim does
 * not notify the view directly; it starts a new list request, so the view is refreshed through
 * coupon_list.
 */
package com.eldaria.userterminal.fragment.myHome.activity.coupon.presenter;

import android.app.Activity;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.fragment.myHome.activity.coupon.model.CouponModel;
import com.eldaria.userterminal.fragment.myHome.activity.coupon.view.ICouponView;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.bean.CouponBean;

import java.util.List;

public class CouponPresenter extends BasePresenter<ICouponView> implements RequestCallBack {
    Activity activity;

    public CouponPresenter(Activity activity, ICouponView mView) {
        this.activity = activity;
        model = new CouponModel();
        this.mView = mView;
    }

    CouponModel model;

    /**
     * 优惠券列表
     */
    public void coupon_list() {
        model.coupon_list(Constants.coupon_list, this);
    }

    /**
     * 领取
     */
    public void receive(String coupon_id) {
        model.receive(Constants.receive, coupon_id, this);
    }

    @Override
    public void onSuccess(String url, Object obj) {
        // With no view set, the result is dropped, and that includes the list refresh that would
        // follow a claim.
        if (mView == null) return;
        if (Constants.coupon_list.equals(url)) {
            // The cast holds because CouponModel.coupon_list forwards a List<CouponBean>.
            mView.coupon_list((List<CouponBean>) obj);
        } else if (Constants.receive.equals(url)) {
            coupon_list();
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }

}
