/*
 * Starts the password change through PasswordModel and closes the hosting activity once the model
 * reports success for the editPassword url.
 */
package com.eldaria.userterminal.fragment.myHome.activity.password.presenter;

import android.app.Activity;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.fragment.myHome.activity.password.model.PasswordModel;
import com.eldaria.userterminal.fragment.myHome.activity.password.view.IPasswordView;

public class PasswordPresenter extends BasePresenter<IPasswordView> implements RequestCallBack {
    PasswordModel model;
    Activity activity;

    public PasswordPresenter(Activity activity, IPasswordView passwordView) {
        model = new PasswordModel();
        this.activity = activity;
        this.mView = passwordView;
    }

    public void editPassword(String oldPassword, String newPassword) {
        model.editPassword(Constants.editPassword, oldPassword, newPassword, this);
    }


    @Override
    public void onSuccess(String url, Object obj) {
        // If mView is null the success is ignored and the activity stays open, even though
        // finishing needs only the activity.
        if (mView == null) return;
        if (Constants.editPassword.equals(url)) {
            // Only success reaches here, so after a rejected change the screen stays open showing
            // the model's toast.
            activity.finish();
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }
}
