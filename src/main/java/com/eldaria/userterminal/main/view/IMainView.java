/*
 * Main screen view contract; MainPresenter calls loginBean after a bind or unbind succeeds.
 */
package com.eldaria.userterminal.main.view;

import com.eldaria.userterminal.base.IBaseView;
import com.eldaria.userterminal.login.bean.LoginBean;

public interface IMainView extends IBaseView{
    void loginBean(LoginBean bean);
    void bind_openid(String unid);
}
