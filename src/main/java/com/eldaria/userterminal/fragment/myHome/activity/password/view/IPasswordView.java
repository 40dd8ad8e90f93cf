/*
 * Declares the two results a password screen view accepts: a list of ProjectBean items and the
 * user's LoginBean.
 */
package com.eldaria.userterminal.fragment.myHome.activity.password.view;

import com.eldaria.userterminal.base.IBaseView;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.ProjectBean;
import com.eldaria.userterminal.login.bean.LoginBean;

import java.util.List;

public interface IPasswordView extends IBaseView {
    void getProjectList(List<ProjectBean> projectBeans);

    void getUserInfo(LoginBean loginBean);
}
