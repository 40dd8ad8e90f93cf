/*
 * Screen-side callbacks that the top-up presenter calls with the balance, the packages for sale
 * and the coupons. Each is called only after a reply coded "1".
 */
package com.eldaria.userterminal.fragment.wallet.activity.topUp.view;

import com.eldaria.userterminal.base.IBaseView;
import com.eldaria.userterminal.fragment.wallet.activity.setMeal.bean.SaleBean;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.bean.CouponBean;
import com.eldaria.userterminal.fragment.wallet.bean.UserMoney;

import java.util.List;

public interface ITopUpView extends IBaseView {

    void user_money(UserMoney data);

    void saleGoods(List<SaleBean> data);

    void saleCoupon(List<CouponBean> data);
}
