/*
 * View contract that receives the agreement list AboutPresenter fetches on success.
 */
package com.eldaria.userterminal.fragment.myHome.activity.about.view;

import com.eldaria.userterminal.base.IBaseView;
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean;

import java.util.List;

public interface IAboutView  extends IBaseView{
    void getData(List<AgreementBean> list);
}
