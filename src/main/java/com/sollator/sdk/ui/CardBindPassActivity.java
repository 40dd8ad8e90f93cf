/*
 * Password screen that completes a card binding or removes one. TURN_FLAG picks the mode, and when
 * binding, IS_NET_DEVICE picks between two requests keyed by cardReaderSn or deviceSn. Each
 * request hashes the typed password and sends only a suffix of the digest, together with the
 * user's phone and login code. parseJson routes replies by url and saves the new card state into
 * the stored user info. It then opens the success screen, or after unbinding closes itself and the
 * success screen.
 */
package com.sollator.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.utils.DestroyActivityUtil;
import com.sollator.sdk.utils.MD5Util;
import com.sollator.sdk.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 功能：卡片登陆密码页面
 */
public class CardBindPassActivity extends RxBaseNetActivity {
    @BindView(R.id.card_login_pass_et)
    EditText loginPassEt;

    //读卡器编号
    private String mCardReaderSn;
    /**
     * 1 binds and 0 unbinds; any other value makes the button do nothing. After success it is
     * copied into isCard.
     */
    private int mPageType = 1;
    /**
     * True sends binding through cardBind; the default false uses bindCard.
     */
    private boolean isNetDevice = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_bind_pass);
        //沉浸式状态栏
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        ButterKnife.bind(this);
        initData();
        initView();
    }


    private void initData() {
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);

        mPageType = getIntent().getIntExtra("TURN_FLAG", 1);
        mCardReaderSn = getIntent().getStringExtra("CARD_SN");
        isNetDevice = getIntent().getBooleanExtra("IS_NET_DEVICE", false);
    }

    private void initView() {
        showMenu(mPageType == 1 ? "绑定卡片" : "解除绑卡");
        loginPassEt.setFocusable(true);
        loginPassEt.setFocusableInTouchMode(true);
        loginPassEt.requestFocus();
        // The soft keyboard is requested 500 ms later on a Timer thread, after focus was requested
        // above.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) loginPassEt
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(loginPassEt, 0);
            }
        }, 500);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick(R.id.card_bind_btn)
    public void onViewClicked(View view) {
        String password = loginPassEt.getText().toString();
        if (mPageType == 0) {
            unBindCard(password);
        } else if (mPageType == 1) {
            if (isNetDevice) {
                cardBind(password);
            } else {
                bindCard(password);
            }
        }
    }

    private void bindCard(String pass) {
        // Sets the mode again so a successful reply stores isCard as 1.
        mPageType = 1;
        Map<String, String> bindCardMap = new HashMap<>();
        String toMD5 = MD5Util.getMd5(pass);
        if (toMD5 != null && !toMD5.equals("")) {
            // Only the last ten characters of the upper-cased digest are sent. For a 32-character
            // digest that is substring(22, 32). If the digest is null or empty, no password key is
            // sent.
            pass = toMD5.toUpperCase().substring(toMD5.length() - 10, toMD5.length());
            bindCardMap.put("password", pass);
        }
        bindCardMap.put("cardReaderSn", mCardReaderSn);
        bindCardMap.put("telPhone", mUserInfo.telPhone);
        bindCardMap.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("device", "card", "bind", bindCardMap);
    }

    /**
     * Variant for network devices: same password handling, but it sends deviceSn instead of
     * cardReaderSn and uses the device/bind/card request.
     */
    private void cardBind(String pass) {
        Map<String, String> bindCardMap = new HashMap<>();
        String toMD5 = MD5Util.getMd5(pass);
        if (toMD5 != null && !toMD5.equals("")) {
            pass = toMD5.toUpperCase().substring(toMD5.length() - 10, toMD5.length());
            bindCardMap.put("password", pass);
        }
        bindCardMap.put("deviceSn", mCardReaderSn);
        bindCardMap.put("telPhone", mUserInfo.telPhone);
        bindCardMap.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("device", "bind", "card", bindCardMap);
    }

    private void unBindCard(String pass) {
        // Sets the mode so a reply is treated as unbinding. No reader serial is sent for
        // unbinding.
        mPageType = 0;
        Map<String, String> bindCardMap = new HashMap<>();
        String toMD5 = MD5Util.getMd5(pass);
        if (toMD5 != null && !toMD5.equals("")) {
            pass = toMD5.toUpperCase().substring(toMD5.length() - 10, toMD5.length());
            bindCardMap.put("password", pass);
        }
        bindCardMap.put("telPhone", mUserInfo.telPhone);
        bindCardMap.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("device", "card", "cancel", "bind", bindCardMap);
    }

    @Override
    protected void parseJson(String json, String url) throws JSONException {
        // This branch handles both bind and unbind replies; mPageType, not url, tells them apart.
        if (url.equals("bind")) {
            BaseEntity baseEntity = JSON.parseObject(json, BaseEntity.class);
            if (!baseEntity.getErrorCode().equals("0")) {
                showToast(baseEntity.getMessage());
                return;
            }

            // isCard takes the mode, so 1 after binding and 0 after unbinding. It is stored as
            // JSON under "user_info", and apply writes asynchronously.
            mUserInfo.isCard = mPageType;
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("user_info", new Gson().toJson(mUserInfo));
            edit.apply();

            if (mPageType == 0) {
                showToast("解绑成功");
                final Handler handler = new Handler();
                // After 500 ms this screen finishes and the success screen is closed by name
                // through DestroyActivityUtil.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        DestroyActivityUtil.destoryActivity("CardBindSucessActivity");
                    }
                }, 500);
            } else if (mPageType == 1) {
                // A sticky post lets subscribers that register later still receive
                // "bind_card_success".
                EventBus.getDefault().postSticky("bind_card_success");
                showToast("绑定成功");
                startActivity(new Intent(this, CardBindSucessActivity.class));
                finish();
            }

        } else if (url.equals("card")) {
            // Reply to cardBind. It saves the state and follows the same success flow as binding,
            // with no unbind case.
            BaseEntity baseEntity = JSON.parseObject(json, BaseEntity.class);
            if (baseEntity.getErrorCode().equals("0")) {
                mUserInfo.isCard = mPageType;
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("user_info", new Gson().toJson(mUserInfo));
                edit.apply();

                EventBus.getDefault().postSticky("bind_card_success");
                showToast("绑定成功");
                startActivity(new Intent(this, CardBindSucessActivity.class));
                finish();
            } else {
                showToast(baseEntity.getMessage());
            }
        }

    }

    @Override
    protected void loadError(int errorCode) {

    }
}
