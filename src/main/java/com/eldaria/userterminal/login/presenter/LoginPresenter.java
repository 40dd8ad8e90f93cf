/*
 * Sends the password login and the WeChat-binding check through LoginModel and reacts to their
 * replies. Each request passes this presenter as its own callback, so onSuccess tells the replies
 * apart by the URL constant the request was sent with. Both successful replies store the returned
 * LoginBean under the "login" key in shared preferences and open the main screen, using the
 * activity kept since construction.
 */
package com.eldaria.userterminal.login.presenter;

import android.app.Activity;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.activity.StartActivity;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.SharedPreferencesUtils;
import com.eldaria.userterminal.login.bean.LoginBean;
import com.eldaria.userterminal.login.model.LoginModel;
import com.eldaria.userterminal.login.view.ILoginView;

public class LoginPresenter extends BasePresenter<ILoginView> implements RequestCallBack {
    private LoginModel model = new LoginModel();
    Activity context;
    public LoginPresenter(Activity context) {
        this.context = context;
    }


    /**
     * 登录
     *
     * @param phone    账号
     * @param password 密码
     */
    public void login(String phone, String password) {
        model.login(phone, password, Constants.login, this);
    }

    /**
     * 检测是否绑定微信
     */
    public void openid_in(String unionid) {
        model.openid_in(Constants.openid_in, unionid, this);
    }

    @Override
    public void onSuccess(String url, Object obj) {
        // Both branches do the same thing, so a successful WeChat check signs the user in exactly
        // like a password login.
        if (url.equals(Constants.login)) {
            LoginBean bean = (LoginBean) obj;
            SharedPreferencesUtils.putBean(context, "login", bean);
            StartActivity.MainActivity(context);
        } else if (Constants.openid_in.equals(url)) {
            LoginBean bean = (LoginBean) obj;
            SharedPreferencesUtils.putBean(context, "login", bean);
            StartActivity.MainActivity(context);

        }
    }

    /**
     * Failures are ignored: no message is shown and the screen stays as it is.
     */
    @Override
    public void onFailure(int requestCode, String msg) {

    }
}
