/*
 * Network base activity variant in which the subclass decides what a server error means. onSucceed
 * treats only error code "8" specially, opening the logout dialog, and passes every other reply,
 * success or failure, to parseJson. loadError gets a negative status for local failures: -1 when
 * the reply parses to null, -2 on malformed JSON and -3 when parseJson throws JSONException.
 * Transport failures only show a toast, and toast comes from the superclass chain. Logout clears
 * the stored account data and restarts at LoginNewActivity in a cleared task.
 */
package com.sollator.sdk.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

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
 * File：RxBaseNetActivity.java
 */
public abstract class RxBaseNetActivity extends RsBaseActivity<MainPresenter> implements MainContract.View {


    @Override
    public void onLoadSp() {

    }

    @Override
    public void showDialog() {
        // The first call takes the dialog from GlobalTools.showDailog; later calls reuse that
        // instance and show it only when hidden.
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
     * help:请求出错时的回调，status 为错误码
     */
    protected abstract void loadError(int status);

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
            // The same JSON is parsed again by parseJson; here only the shared error code and
            // message are read.
            BaseEntity baseEntity = new Gson().fromJson(result, BaseEntity.class);

            if (baseEntity != null) {
                // Example: error code "2" reaches parseJson exactly as "0" does, so every subclass
                // must check the code itself.
                if (baseEntity.getErrorCode().equals("8")) {
                    showLoginOutDialog(baseEntity.getMessage());
                } else
                    parseJson(result, type);
            } else {
                toast("服务器繁忙");
                // -1 marks a reply that parsed to null, such as an empty body.
                loadError(-1);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            toast("服务器繁忙,请稍后重试");
            // -2 also covers a JsonSyntaxException thrown from inside parseJson, since it is
            // unchecked.
            loadError(-2);
        } catch (JSONException e) {
            e.printStackTrace();
            toast("数据解析错误");
            // -3 is the only status that comes from a JSONException declared by parseJson.
            loadError(-3);
        }
    }

    @Override
    public void onFail(String type) {
        // Transport failures do not reach loadError, so no negative status is reported for them.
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

    protected void showLoginOutDialog(String msg) {
        // Not cancelable and with one button, so the user can only proceed to logout.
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
                        // Removals are staged until apply(), so the reads of preferences made by
                        // Common.getUserPhone below still return the stored values for the
                        // per-user keys.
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
                        AppPreference.getInstance().deleteDeciveBindInfo();
                        // NEW_TASK with CLEAR_TASK removes every activity in the task before the
                        // login screen starts.
                        Intent login = new Intent(RxBaseNetActivity.this, LoginNewActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(login);
                        finish();
                    }
                })
                .show();
    }
}
