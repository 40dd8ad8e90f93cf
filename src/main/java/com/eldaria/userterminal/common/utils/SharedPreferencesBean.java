/*
 * Reads the login record saved under the key "login" from shared preferences, falling back to a
 * new empty LoginBean when no such key is stored.
 */
package com.eldaria.userterminal.common.utils;

import com.eldaria.userterminal.base.App;
import com.eldaria.userterminal.login.bean.LoginBean;

/**
 * Description:对SharedPreferencesUtils的一个封装
 */
public class SharedPreferencesBean {

    /**
     * 返回LoginBean
     */
    public static LoginBean getLoginBean(){
        LoginBean loginBean = new LoginBean();
        if(SharedPreferencesUtils.contains(App.app,"login")){
            loginBean = (LoginBean) SharedPreferencesUtils.getBean(App.app,"login");
        }
        return loginBean;
    }
}
