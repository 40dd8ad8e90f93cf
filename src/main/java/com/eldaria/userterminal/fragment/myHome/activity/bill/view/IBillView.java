/*
 * View contract with one callback per bill request; each receives the page of BillEntity records
 * that BillPresenter routes by url.
 */
package com.eldaria.userterminal.fragment.myHome.activity.bill.view;

import com.eldaria.userterminal.base.IBaseView;
import com.eldaria.userterminal.common.okhttp.PageBean;
import com.eldaria.userterminal.fragment.myHome.activity.bill.bean.BillEntity;

public interface IBillView extends IBaseView {
    void orderIndex(PageBean<BillEntity> pageBean);

    void consumeLog(PageBean<BillEntity> pageBean);
}
