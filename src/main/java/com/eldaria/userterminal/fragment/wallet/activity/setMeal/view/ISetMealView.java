/*
 * View callbacks that a presenter calls with the list of sale packages and with a user's package
 * count.
 */
package com.eldaria.userterminal.fragment.wallet.activity.setMeal.view;

import com.eldaria.userterminal.base.IBaseView;
import com.eldaria.userterminal.fragment.wallet.activity.setMeal.bean.SaleBean;

import java.util.List;

public interface ISetMealView extends IBaseView {
    void salePackage(List<SaleBean> data);
    void user_package_num(Integer num);
}
