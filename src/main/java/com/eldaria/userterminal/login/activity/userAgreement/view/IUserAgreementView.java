/*
 * Declares the callback through which UserAgreementPresenter delivers the loaded AgreementBean.
 */
package com.eldaria.userterminal.login.activity.userAgreement.view;

import com.eldaria.userterminal.base.IBaseView;
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean;

public interface IUserAgreementView extends IBaseView {
    void user_agreement(AgreementBean data);
}
