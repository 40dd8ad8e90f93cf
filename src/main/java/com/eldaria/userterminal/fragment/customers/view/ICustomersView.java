/*
 * Declares the callback that gives the customer screen a paged result of agreement beans.
 */
package com.eldaria.userterminal.fragment.customers.view;

import com.eldaria.userterminal.base.IBaseView;
import com.eldaria.userterminal.common.okhttp.PageBean;
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean;

public interface ICustomersView  extends IBaseView {
    void question(PageBean<AgreementBean> data);
}
