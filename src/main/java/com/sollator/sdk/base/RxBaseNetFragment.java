/*
 * Fragment base for network screens acting as the MainPresenter view. Like RxBaseNetActivity,
 * onSucceed gives error code "8" to the logout dialog and hands every other reply, whatever its
 * code, to parseJson, so subclasses interpret server errors. Local failures (a null parse,
 * malformed JSON or a JSONException from parseJson) toast and call the no-argument loadError, with
 * no status code. It keeps its own loading dialog, created lazily from the fragment's context.
 * getLayoutId returns 0 and must be overridden before RsBaseFragment inflates it. Besides logout
 * it offers a bind prompt that leads to BLE search, and showToast for subclasses.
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
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.LoadingDialogProgress;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;

import org.json.JSONException;

public abstract class RxBaseNetFragment extends RsBaseFragment<MainPresenter> implements MainContract.View {
    /**
     * Created on the first showDialog call and reused after that.
     */
    protected LoadingDialogProgress dialogProgress;
    private Toast toast;
    protected boolean mBindAccount;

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

    @Override
    public void showDialog() {
        if (dialogProgress == null) {
            // getContext() is null when the fragment is detached, so the first call must happen
            // while attached.
            dialogProgress = GlobalTools.getInstance().showDailog(getContext(), "加载");
        } else if (!dialogProgress.isShowing()) {
            dialogProgress.show();
        }
    }

    @Override
    public void hideDialog() {
        if (dialogProgress != null && dialogProgress.isShowing()) {
            // Does nothing when no dialog exists yet or it is already hidden.
            dialogProgress.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        // Resource id 0 names no layout; RsBaseFragment inflates this id on the first
        // onCreateView, so subclasses override it.
        return 0;
    }

    @Override
    public void onSucceed(String type, String result) {
        try {
            BaseEntity baseEntity = new Gson().fromJson(result, BaseEntity.class);

            if (baseEntity != null) {
                // Example: a reply with error code "4" goes to parseJson just like a successful
                // one.
                if (baseEntity.getErrorCode().equals("8")) {
                    showLoginOutDialog(baseEntity.getMessage());
                } else {
                    parseJson(result, type);
                }
            } else {
                toast("服务器繁忙");
                // Unlike RxBaseNetActivity, no status code tells the subclass which local failure
                // happened.
                loadError();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            toast("服务器繁忙,请稍后重试");
            // Also covers a JsonSyntaxException thrown inside parseJson, as it is unchecked.
            loadError();
        } catch (JSONException e) {
            e.printStackTrace();
            toast("数据解析错误");
            loadError();
        }
    }

    @Override
    public void onFail(String type) {
        // Transport failures only toast and never call loadError.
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
     * Not called by onSucceed; it does nothing unless a subclass overrides and calls it.
     */
    protected void loadError(String status) {

    }

    protected void toast(String result) {
        // With no stored Toast, each message gets a new short Toast from the host activity, and
        // the message is dropped when the fragment is not attached.
        if (toast == null) {
            if (getActivity() != null)
                Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
        } else {
            toast.setText(result);
            toast.show();
        }
    }

    /**
     * The confirm button opens BLE search with argument CaptureActivity.CAPTURE_WATER;
     * startBleSearchActivity comes from the superclass.
     */
    protected void showBindDialog() {
        // Cancel only closes the dialog, and the dialog cannot be dismissed any other way.
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage(getString(R.string.bind_tips2))
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();

                    }
                })
                .withButton2Text(getString(R.string.sure))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        // The dialog is dismissed before the search screen opens, so it is not
                        // left on screen underneath.
                        startBleSearchActivity(CaptureActivity.CAPTURE_WATER);
                    }
                })
                .show();
    }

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
                        // getActivity() runs at click time, so the fragment must still be attached
                        // when the button is pressed.
                        SharedPreferences preferences = getActivity().getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = preferences.edit();
                        // Removals are staged until apply(), so the reads of preferences made by
                        // Common.getUserPhone below still see the stored values when building the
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
                        // NEW_TASK with CLEAR_TASK empties the task, and the host activity is
                        // finished as well.
                        Intent login = new Intent(getActivity(), LoginNewActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(login);
                        getActivity().finish();
                    }
                })
                .show();
    }

    /**
     * Delegates to toast, so the same attached-activity rule applies.
     */
    protected void showToast(String msg) {
        toast(msg);
    }
}
