package com.eldaria.userterminal.fragment.wallet.activity.reimburse.view;

import com.eldaria.userterminal.base.IBaseView;

/**
 * 售后报销
 */
public interface IReimburseView extends IBaseView {
}
