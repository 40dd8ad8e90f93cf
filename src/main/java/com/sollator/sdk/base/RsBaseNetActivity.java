/*
 * Network base activity that acts as the view for MainPresenter: it creates the presenter, shows
 * and hides a loading dialog, and routes each server reply through onSucceed. A reply is first
 * read as a BaseEntity. Error code "0" passes the raw JSON to the subclass's parseJson, and code
 * "8" forces a logout. Other codes end in a toast and loadError, except for the newLogin and
 * bindAccount types, which reach parseJson whatever their code. Transport failures only show a
 * toast. Logout wipes the stored account data and restarts at LoginNewActivity in a cleared task.
 */
package com.sollator.sdk.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sollator.sdk.R;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.mvp.contract.MainContract;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.ui.LoginNewActivity;
import com.sollator.sdk.utils.AppPreference;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.widget.Effectstype;

import org.json.JSONException;

/**
 * desc:mvp模式网络请求Activity基类
 * <p>
 * File：RsBaseNetActivity.java
 */
public abstract class RsBaseNetActivity extends RsBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * One Toast is reused, so a new message replaces the one on screen instead of queueing behind
     * it.
     */
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadSp() {

    }

    @Override
    public void showDialog() {
        // The first call takes the dialog from GlobalTools.showDailog; later calls show the same
        // instance again only if it is hidden, so repeated calls never stack dialogs.
        if (dialogProgress == null) {
            dialogProgress = GlobalTools.getInstance().showDailog(this, "加载");
        } else if (!dialogProgress.isShowing()) {
            dialogProgress.show();
        }
    }

    @Override
    public void hideDialog() {
        // Does nothing when no dialog exists yet or it is already hidden.
        if (dialogProgress != null && dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }
    }

    /**
     * help:请求出错时的回调
     */
    protected abstract void loadError();

    /**
     * help:抛出Presenter
     */

    @Override
    protected MainPresenter onCreatePresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void onSucceed(String type, String result) {
        try {
            // Gson returns null for an empty reply, which lands in the null branch below, and
            // throws JsonSyntaxException for malformed JSON. The reply is read twice: here for the
            // shared fields and again by the subclass in parseJson.
            BaseEntity baseEntity = new Gson().fromJson(result, BaseEntity.class);

            if (baseEntity != null) {
                if (baseEntity.getErrorCode().equals("0")) {
                    parseJson(result, type);
                } else if (baseEntity.getErrorCode().equals("8")) {
                    showLoginOutDialog(baseEntity.getMessage());
                } else if (type.equals("newLogin") || type.equals("bindAccount")) {
                    parseJson(result, type);
                } else {
                    // For getDevOrder a failed reply calls loadError without showing the server
                    // message.
                    if (!type.equals("getDevOrder"))
                        toast(baseEntity.getMessage());
                    loadError();
                }
            } else {
                toast("服务器繁忙");
                loadError();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            toast("服务器繁忙,请稍后重试");
            loadError();
        } catch (JSONException e) {
            e.printStackTrace();
            toast("数据解析错误");
            loadError();
        }
    }

    @Override
    public void onFail(String type) {
        // Unlike reply errors, transport failures do not call loadError, so subclasses see no
        // error callback for them.
        toast("出错，请稍后再试");
    }

    @Override
    public void onFail(String type, Throwable exception) {
        toast("出错，请稍后再试");
    }


    /**
     * help:服务器返回数据解析方法
     *
     * @param result 后台返回数据
     * @param type   返回数据类型
     */
    protected abstract void parseJson(String result, String type) throws JSONException;

    @Override
    protected void toast(String result) {
        if (toast == null) {
            toast = Toast.makeText(this, result, Toast.LENGTH_SHORT);
        } else {
            toast.setText(result);
        }
        toast.show();
    }

    protected void showLoginOutDialog(String msg) {
        // Not cancelable and with a single button, so the only way forward is the logout below.
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage(msg)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton2Text("确定")
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        SharedPreferences preferences = getSharedPreferences("adminInfo", MODE_PRIVATE);
                        SharedPreferences.Editor ed = preferences.edit();
                        // These removals are only staged in the editor. Until apply() below, reads
                        // from preferences, including those made by Common.getUserPhone to build
                        // the per-user keys, still see the stored values.
                        ed.remove("user_phone_num");
                        ed.remove("user_info");
                        ed.remove("is_user");

                        // 清理当前用户的设备相关缓存
                        ed.remove("user_brathe" + Common.getUserPhone(preferences));
                        ed.remove("user_washing" + Common.getUserPhone(preferences));
                        ed.remove("user_air" + Common.getUserPhone(preferences));
                        ed.remove("user_drink" + Common.getUserPhone(preferences));
                        ed.remove("last_use_device" + Common.getUserPhone(preferences));

                        ed.apply();
                        // Bind info kept in AppPreference is separate from the adminInfo file and
                        // is cleared on its own.
                        AppPreference.getInstance().deleteDeciveBindInfo();
                        // NEW_TASK with CLEAR_TASK removes every activity in the current task,
                        // leaving the login screen as the only one.
                        Intent login = new Intent(RsBaseNetActivity.this, LoginNewActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(login);
                        finish();
                    }
                })
                .show();
    }
}
