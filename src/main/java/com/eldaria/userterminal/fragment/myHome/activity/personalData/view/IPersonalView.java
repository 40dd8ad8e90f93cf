/*
 * Callbacks that a personal-data presenter uses to pass results back to its screen: the logged-in
 * user's LoginBean, a list of ProjectBean entries, and a FileEntity result.
 */
package com.eldaria.userterminal.fragment.myHome.activity.personalData.view;

import com.eldaria.userterminal.base.IBaseView;
import com.eldaria.userterminal.common.okhttp.FileEntity;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.ProjectBean;
import com.eldaria.userterminal.login.bean.LoginBean;

import java.util.List;

/**
 * 个人资料接口
 */
public interface IPersonalView extends IBaseView
{
    void  getUserInfo(LoginBean loginBean);

    void getProjectList(List<ProjectBean> beans);
    void getPath(FileEntity result);
}
