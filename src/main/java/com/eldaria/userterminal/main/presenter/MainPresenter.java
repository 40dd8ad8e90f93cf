/*
 * Drives the main screen by asking MainModel for app configuration, logoff and WeChat bind or
 * unbind, and routing every reply in onSuccess by its URL constant. Configuration initialises
 * KLSdk with server, app id and MQTT address. This happens in the constructor from a saved copy
 * when one exists, and again when a fresh copy arrives, which is then saved. Bind and unbind
 * replies replace the stored login bean and pass it to the view, while logoff clears it and
 * returns to login.
 */
package com.eldaria.userterminal.main.presenter;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.common.Config;
import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.LogUtil;
import com.eldaria.userterminal.common.utils.SharedPreferencesUtils;
import com.eldaria.userterminal.login.LoginActivity;
import com.eldaria.userterminal.login.bean.LoginBean;
import com.eldaria.userterminal.main.bean.MainEntity;
import com.eldaria.userterminal.main.model.impl.MainModel;
import com.eldaria.userterminal.main.view.IMainView;

public class MainPresenter extends BasePresenter<IMainView> implements RequestCallBack {
    Activity activity;
    MainModel model;
    /**
     * Shared across all instances and readable without a presenter; null until a saved or fetched
     * config is applied.
     */
    public static MainEntity mainEntity;

    public MainPresenter(Activity activity, IMainView mView) {
        // When a config was saved earlier, the SDK starts here before app_config() returns; with
        // no saved copy nothing is initialised yet.
        if (SharedPreferencesUtils.contains(activity, "config")) {
            mainEntity = (MainEntity) SharedPreferencesUtils.getBean(activity, "config");
            Config config = new Config();
            config.setServerUrl(mainEntity.getServer());
            config.setAppId(mainEntity.getApp_id());
            config.setMqttUrl("tcp://" + mainEntity.getMq_address());
            config.setTitle("蓝牙项目");
            LogUtil.v(new Gson().toJson(config));
            KLSdkUtil.init(activity, config);
        }
        this.activity = activity;
        model = new MainModel();
        this.mView = mView;

    }


    /**
     * 获取SDK参数
     */
    public void app_config() {
        model.app_config(Constants.app_config, this);
    }


    /**
     * 注销账号
     */
    public void userLogoff(String password) {
        model.userLogoff(Constants.userLogoff, password, this);
    }

    /**
     * 绑定微信
     */

    public void bind_openid(String unionid) {
        model.bind_openid(Constants.bind_openid, unionid, this);
    }


    /**
     * 解绑微信
     */
    public void unbind_openid() {
        model.unbind_openid(Constants.unbind_openid, this);
    }

    @Override
    public void onSuccess(String url, Object obj) {
        // Replies that arrive after the view is cleared are dropped, logoff and config replies
        // included.
        if (mView == null) {
            return;
        }
        if (Constants.bind_openid.equals(url)) {
            LoginBean bean = (LoginBean) obj;
            SharedPreferencesUtils.putBean(activity, "login", bean);
            mView.loginBean(bean);
        } else if (Constants.unbind_openid.equals(url)) {
            LoginBean bean = (LoginBean) obj;
            SharedPreferencesUtils.putBean(activity, "login", bean);
            mView.loginBean(bean);
        } else if (Constants.userLogoff.equals(url)) {
            // The stored login is removed first, then the login screen opens and finish() closes
            // this one.
            SharedPreferencesUtils.remove(activity, "login");
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();

        } else if (Constants.app_config.equals(url)) {
            LogUtil.v("===================");
            MainEntity mainEntity = (MainEntity) obj;
            // The local variable shadows the static field, so the class name is needed to update
            // the shared copy.
            MainPresenter.mainEntity = mainEntity;
            Config config = new Config();
            config.setServerUrl(mainEntity.getServer());
            config.setAppId(mainEntity.getApp_id());
            config.setMqttUrl("tcp://" + mainEntity.getMq_address());
            config.setTitle("蓝牙项目");
            LogUtil.v(new Gson().toJson(config));
            KLSdkUtil.init(activity, config);

            // Saving this config lets the constructor branch apply it on the next launch.
            SharedPreferencesUtils.putBean(activity, "config", mainEntity);
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }
}
