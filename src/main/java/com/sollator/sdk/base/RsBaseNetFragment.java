/*
 * Fragment counterpart of the network base activity, acting as the MainPresenter view. onSucceed
 * reads each reply as a BaseEntity. Code "0" hands the raw JSON to parseJson and code "8" opens
 * the logout dialog. Any other code shows the server message and calls loadError, with no per-type
 * exception for newLogin or bindAccount. The loading-dialog and init hooks are empty, and
 * getLayoutId returns 0, so a subclass must supply a real layout before RsBaseFragment inflates
 * it. Logout clears the stored account data, opens LoginNewActivity in a cleared task and finishes
 * the host activity.
 */
package com.sollator.sdk.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.sollator.sdk.widget.Effectstype;

import org.json.JSONException;

/**
 * desc:mvp模式网络请求Fragment基类
 * <p>
 * File：RsBaseNetFragment.java
 */
public abstract class RsBaseNetFragment extends RsBaseFragment<MainPresenter> implements MainContract.View {
    /**
     * One Toast is reused so a new message replaces the visible one; it is built from the host
     * activity on first use.
     */
    private Toast toast;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLayout() {

    }

    @Override
    public void onLoadSp() {

    }

    /**
     * Empty, so presenter requests to show or hide loading have no visible effect unless a
     * subclass overrides these.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * Resource id 0 names no layout, and RsBaseFragment inflates this id on the first
     * onCreateView, so subclasses are expected to override it.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onSucceed(String type, String result) {
        try {
            // Gson returns null for an empty reply, which is handled by the else branch; malformed
            // JSON throws JsonSyntaxException.
            BaseEntity baseEntity = new Gson().fromJson(result, BaseEntity.class);

            if (baseEntity != null) {
                if (baseEntity.getErrorCode().equals("0")) {
                    parseJson(result, type);
                } else if (baseEntity.getErrorCode().equals("8")) {
                    showLoginOutDialog(baseEntity.getMessage());
                } else {
                    // Example: a reply for getDevOrder with error code "5" skips the toast and
                    // goes straight to loadError.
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
        // Transport failures only toast; loadError is not called.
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

    /**
     * help:抛出Presenter
     */

    @Override
    protected MainPresenter onCreatePresenter() {
        return new MainPresenter(this);
    }

    /**
     * help:请求出错时的回调
     */
    protected abstract void loadError();

    /**
     * Not called by onSucceed, which uses the no-argument loadError; this overload does nothing
     * unless a subclass overrides and calls it.
     */
    protected void loadError(String status) {

    }

    protected void toast(String result) {
        if (toast == null) {
            // getActivity() must be non-null on first use, so call this only while attached.
            toast = Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT);
        } else {
            toast.setText(result);
        }
        toast.show();
    }

    /**
     * The dialog is not cancelable and has one button, so the user can only proceed to logout.
     */
    protected void showLoginOutDialog(String msg) {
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
                        // getActivity() is evaluated at click time, so the fragment must still be
                        // attached when the button is pressed.
                        SharedPreferences preferences = getActivity().getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = preferences.edit();
                        // The removals are staged until apply(), so the reads of preferences made
                        // by Common.getUserPhone below still see the stored values when building
                        // the per-user keys.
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
                        // NEW_TASK with CLEAR_TASK empties the task, and the host activity is
                        // finished as well, not just this fragment.
                        Intent login = new Intent(getActivity(), LoginNewActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(login);
                        getActivity().finish();
                    }
                })
                .show();
    }
}
