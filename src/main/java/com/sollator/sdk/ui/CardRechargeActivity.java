/*
 * Tops up through a student-number account. The amount arrives in the RECHARGE_MONEY extra, and
 * the user enters an account or student number plus a card password. Confirming binds that student
 * number first. Only a successful "studentNo" reply sends the signed "recharge" request. A
 * successful recharge posts a sticky "newcape_pay_success" EventBus message and closes the screen.
 * Error code "172" is shown in a dialog, and other errors as a toast.
 */
package com.sollator.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sollator.sdk.R;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.utils.MD5Util;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class CardRechargeActivity extends RxBaseNetActivity {
    @BindView(R.id.card_recharge_number_et)
    EditText numberEt;
    @BindView(R.id.card_recharge_password_et)
    EditText passwordEt;
    @BindView(R.id.card_recharge_money_tv)
    TextView moneyTv;

    private String money;

    /**
     * The reply comes back to parseJson as "studentNo". Recharging is chained from there, so a
     * failed bind shows its message and never recharges.
     */
    private void bindStudentNo(String account, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("password", password);
        map.put("studentNo", account);
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);

        ((MainPresenter) mPresenter).loadData("newCape", "bind", "studentNo", map);
    }

    /**
     * The signature covers loginCode, payWay, rechargeMoney and telPhone. The map sent must carry
     * exactly those values plus signature, so any field change has to go into both maps.
     */
    private void newCapeRecharge() {
        HashMap<String, String> map = new HashMap<>();
        map.put("loginCode", mUserInfo.loginCode);
        map.put("payWay", "24");
        map.put("rechargeMoney", money);
        map.put("telPhone", mUserInfo.telPhone);
        String rechargeSign = MD5Util.getAppSignByMap(map);

        Map<String, String> maps = new HashMap<>();
        maps.put("payWay", "24");
        maps.put("rechargeMoney", money);
        maps.put("signature", rechargeSign);
        maps.put("telPhone", mUserInfo.telPhone);
        maps.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("newCape", "recharge", maps);
    }

    @Override
    protected void loadError(int requestType) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_recharge);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);

        Intent intent = getIntent();
        // The amount is passed through as a string and never parsed. If the extra is missing,
        // money is null and the label reads "null元".
        money = intent.getStringExtra("RECHARGE_MONEY");
    }

    private void initView() {
        showMenu("充值");
        moneyTv.setText(String.format("%s元", money));
        numberEt.setFocusable(true);
        numberEt.setFocusableInTouchMode(true);
        numberEt.requestFocus();

        // After 100 ms on a Timer thread, toggles the soft keyboard so it can appear over the
        // focused account field.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //显示键盘
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    @Override
    protected void parseJson(String result, String requestType) throws JSONException {
        if (requestType.equals("studentNo")) {
            BaseEntity entity = JSON.parseObject(result, BaseEntity.class);

            // Only a successful bind goes on to the recharge request.
            if (entity.getErrorCode().equals("0")) {
                newCapeRecharge();
            } else {
                showToast(entity.getMessage());
            }
        } else if (requestType.equals("recharge")) {
            BaseEntity entity = JSON.parseObject(result, BaseEntity.class);

            if (entity.getErrorCode().equals("0")) {
                // Posted sticky, so a subscriber that registers after this activity finishes still
                // receives it.
                EventBus.getDefault().postSticky("newcape_pay_success");
                finish();
            } else {
                // Error code "172" gets a dialog that must be acknowledged. Every other error code
                // is shown as a toast.
                if (entity.getErrorCode().equals("172")) {
                    showMessageDialog(entity.getMessage());
                } else {
                    showToast(entity.getMessage());
                }
            }
        }
    }

    private void showMessageDialog(String msg) {
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage(msg)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton2Text(getString(R.string.i_known))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }

    @OnClick({R.id.card_recharge_confirm_btn})
    public void onViewClicked(View view) {
        // Both fields must be non-empty. Each empty one stops the flow with its own toast before
        // any request is sent.
        switch (view.getId()) {
            case R.id.card_recharge_confirm_btn:
                String account = numberEt.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    showToast(getString(R.string.please_enter_account_or_student_number));
                    return;
                }

                String password = passwordEt.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    showToast(getString(R.string.please_enter_card_password));
                    return;
                }

                bindStudentNo(account, password);
                break;
        }
    }
}
