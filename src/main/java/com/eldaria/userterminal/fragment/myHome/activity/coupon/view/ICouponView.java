/*
 * Receives the coupon list that CouponPresenter delivers after each successful list request.
 */
package com.eldaria.userterminal.fragment.myHome.activity.coupon.view;

import com.eldaria.userterminal.base.IBaseView;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.bean.CouponBean;

import java.util.List;

public interface ICouponView extends IBaseView {
    void coupon_list(List<CouponBean> list);
}
