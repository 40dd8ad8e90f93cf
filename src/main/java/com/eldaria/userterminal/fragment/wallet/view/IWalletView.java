/*
 * Declares the view callback that receives a UserMoney result from WalletPresenter.
 */
package com.eldaria.userterminal.fragment.wallet.view;

import com.eldaria.userterminal.base.IBaseView;
import com.eldaria.userterminal.fragment.wallet.bean.UserMoney;

public interface IWalletView extends IBaseView{
    void user_money(UserMoney userMoney);
}
