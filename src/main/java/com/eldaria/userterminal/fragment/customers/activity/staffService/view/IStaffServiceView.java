/*
 * Declares the callback that gives a staff service screen its loaded list of service beans.
 */
package com.eldaria.userterminal.fragment.customers.activity.staffService.view;

import com.eldaria.userterminal.base.IBaseView;
import com.eldaria.userterminal.fragment.customers.activity.staffService.bean.ServiceBean;

import java.util.List;

public interface IStaffServiceView extends IBaseView {
    void getServiceList(List<ServiceBean> data);
}
