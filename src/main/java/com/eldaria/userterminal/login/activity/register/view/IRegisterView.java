/*
 * Declares the two callbacks RegisterPresenter uses, one for the project list and one for the SMS
 * result; register and password changes have no view callback.
 */
package com.eldaria.userterminal.login.activity.register.view;

import com.eldaria.userterminal.base.IBaseView;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.ProjectBean;
import com.eldaria.userterminal.login.activity.register.bean.SendsmsBean;

import java.util.List;

public interface IRegisterView extends IBaseView {
    void getProjectList(List<ProjectBean> data);
    void sendsms(SendsmsBean sendsmsBean);
}
