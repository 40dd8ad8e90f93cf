/*
 * Drives the personal data screen. Each public method starts one PersonalModel request with this
 * presenter as the callback, and onSuccess routes the result by the returned key. A successful
 * profile edit persists the new LoginBean, broadcasts it over the default EventBus and closes the
 * activity.
 */
package com.eldaria.userterminal.fragment.myHome.activity.personalData.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.FileEntity;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.SharedPreferencesUtils;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.ProjectBean;
import com.eldaria.userterminal.fragment.myHome.activity.personalData.model.PersonalModel;
import com.eldaria.userterminal.fragment.myHome.activity.personalData.view.IPersonalView;
import com.eldaria.userterminal.login.bean.LoginBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalPresenter extends BasePresenter<IPersonalView> implements RequestCallBack {
    PersonalModel model;
    Activity activity;

    public PersonalPresenter(Activity activity, IPersonalView personalView) {
        model = new PersonalModel();
        this.activity = activity;
        this.mView = personalView;
    }

    public void setPath(String path) {
        // TextUtils.isEmpty is true for both null and "", so no upload starts without a path and
        // no callback follows.
        if (!TextUtils.isEmpty(path)) {
            model.setPath(path, this);
        }

    }

    public void getUserInfo() {
        model.getUserInfo(Constants.getUserInfo, this);
    }

    public void editUserInfo(LoginBean loginBean) {
        model.editUserInfo(loginBean,Constants.editUserInfo, this);
    }

    public void getProjectList() {
        model.getProjectList(Constants.getProjectList, this);
    }


    @Override
    public void onSuccess(String url, Object obj) {
        if (mView == null) return;
        // The three url checks come before the upload branch, so any key that matches none of them
        // is treated as an upload result.
        if (Constants.getUserInfo.equals(url)) {
            mView.getUserInfo((LoginBean) obj);
        } else if (Constants.getProjectList.equals(url)) {
            mView.getProjectList((List<ProjectBean>) obj);
        } else if (Constants.editUserInfo.equals(url)) {
            LoginBean loginBean = (LoginBean) obj;
            // The bean is stored under the key "login" and then posted as a LoginBean event for
            // any subscriber.
            SharedPreferencesUtils.putBean(activity, "login", loginBean);
            EventBus.getDefault().post(loginBean);
            activity.finish();
        } else {
            // upload result: the url here is the uploaded file's path
            mView.getPath((FileEntity) obj);
        }

    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }
}
