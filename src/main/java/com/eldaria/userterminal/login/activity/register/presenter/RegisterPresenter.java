/*
 * Drives the registration screen: each public method calls the matching RegisterModel method with
 * a url from Constants and itself as callback. onSuccess then compares the returned url with those
 * constants to decide what to do. Project lists and SMS results go to the IRegisterView, while a
 * successful register or change_password finishes the Activity instead of updating the view.
 */
package com.eldaria.userterminal.login.activity.register.presenter;

import android.app.Activity;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.login.activity.register.bean.SendsmsBean;
import com.eldaria.userterminal.login.activity.register.model.RegisterModel;
import com.eldaria.userterminal.login.activity.register.view.IRegisterView;
import com.eldaria.userterminal.login.bean.LoginBean;

import java.util.List;

public class RegisterPresenter extends BasePresenter<IRegisterView> implements RequestCallBack {
        Activity activity;

        RegisterModel model=new RegisterModel();

    public RegisterPresenter(Activity activity, IRegisterView mView) {
        this.activity=activity;
        this.mView=mView;
    }
    public void sendsms(String phone){
            model.sendsms(Constants.sendsms,phone,this);
    }
    public void getProjectList(){
        model.getProjectList(Constants.getProjectList,this);
    }

    public void register(LoginBean loginBean){
            model.register(Constants.register,loginBean,this);
    }

    public void change_password(LoginBean loginBean){
            model.change_password(Constants.change_password,loginBean,this);
    }

    @Override
    public void onSuccess(String url, Object obj) {
        // With no view set, every result is dropped, including the two cases that would finish the
        // activity.
        if(mView==null)
            return;
        if(Constants.getProjectList.equals(url)){
            // Raw List cast; the model delivers List<ProjectBean> for this url, matching
            // IRegisterView.getProjectList.
            mView.getProjectList((List) obj);
        }
        else if(Constants.register.equals(url)){
            activity.finish();
        }
        else if(Constants.sendsms.equals(url)){
            mView.sendsms((SendsmsBean)obj);
        }
        else if(Constants.change_password.equals(url)){
            activity.finish();
        }

    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }
}
