/*
 * Sets a usage code, or replaces a forgotten one, after the user enters the account password and
 * the new code twice. The TURN_FROM extra chooses the mode: 100 sets a new code, and 200 reuses
 * the same screen with a different title, button text and help text. Both modes send the same set
 * request. parseJson then uses the mode to decide whether to open CodeSettingSucessActivity or to
 * post modify_sucess on the EventBus before closing.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.ForgetCodeResponse;
import com.sollator.sdk.response.SetBathUseCodeResponse;
import com.sollator.sdk.utils.DigitUtil;
import com.sollator.sdk.utils.MD5Util;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class CodeSettingActivity extends RxBaseNetActivity {

    @BindView(R2.id.code_setting_password_et)
    EditText mPasswordEt;
    @BindView(R2.id.code_setting_code_et)
    EditText mCodeEt;
    @BindView(R2.id.code_setting_code_again_et)
    EditText mCodeAgainEt;
    @BindView(R2.id.code_setting_content_tv)
    TextView mContentView;
    @BindView(R2.id.code_setting_submit_btn)
    Button mSubmitBtn;

    /**
     * Screen mode from TURN_FROM, 100 for set and 200 for forget; any other value keeps the
     * layout's own texts and makes submit do nothing after validation.
     */
    private int mTurnFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_setting);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        // Defaults to 100, the set mode, when the extra is missing.
        mTurnFrom = getIntent().getIntExtra("TURN_FROM", 100);
    }

    private void initView() {
        switch (mTurnFrom) {
            case 100:
                showMenu(getString(R.string.set_usage_code));
                break;
            case 200:
                showMenu(getString(R.string.forget_usage_code));
                mSubmitBtn.setText(getString(R.string.modify_and_save));
                mContentView.setText(getString(R.string.modify_usage_code_tips2));
                break;
        }
    }

    @OnClick(R2.id.code_setting_submit_btn)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.code_setting_submit_btn) {
            String password = mPasswordEt.getText().toString().trim();
            String code = mCodeEt.getText().toString().trim();
            String codeAgain = mCodeAgainEt.getText().toString().trim();
            // The password only has to be non-empty; the code needs at least five trimmed
            // characters and must not make DigitUtil.validateCode return true.
            if (TextUtils.isEmpty(password)) {
                showToast(mPasswordEt.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(code) || code.length() < 5) {
                showToast(mCodeEt.getHint().toString());
                return;
            }
            if (DigitUtil.validateCode(code)) {
                showToast("使用码设置过于简单，请按规则设置");
                return;
            }
            if (TextUtils.isEmpty(codeAgain)) {
                showToast(mCodeAgainEt.getHint().toString());
                return;
            }
            if (!code.equals(codeAgain)) {
                showToast("输入的使用码不一致");
                return;
            }
            // Both modes call setCode with the same arguments; a mode other than 100 or 200 sends
            // nothing.
            switch (mTurnFrom) {
                case 100:
                    //设置
                    setCode(password, code);
                    break;
                case 200:
                    //修改
                    setCode(password, code);
                    break;
            }
        }
    }

    // 设置使用码，密码取MD5大写后10位
    private void setCode(String password, String securityCode) {
        Map<String, String> paramsMap = new HashMap<>();
        // Only the last ten characters of the uppercased digest are sent, for example characters
        // 22 to 31 of a 32-character hex digest; a null or empty digest leaves the password
        // parameter out.
        String passwordMD5 = MD5Util.getMd5(password);
        if (passwordMD5 != null && !passwordMD5.equals("")) {
            passwordMD5 = passwordMD5.toUpperCase().substring(passwordMD5.length() - 10, passwordMD5.length());
            paramsMap.put("password", passwordMD5);
        }
        paramsMap.put("securityCode", securityCode);
        paramsMap.put("telPhone", mUserInfo.telPhone);
        paramsMap.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("user", "useCode", "set", paramsMap);
    }

    @Override
    protected void loadError(int errCode) {
    }

    @Override
    protected void parseJson(String strJson, String type) throws JSONException {
        // Type set answers setCode; success needs errorCode 0 and a non-empty randomCode in data,
        // and a success without one leaves the screen open with no message.
        if (type.equals("set")) {
            SetBathUseCodeResponse response = JSON.parseObject(strJson, SetBathUseCodeResponse.class);
            if (response != null) {
                if (!response.getErrorCode().equals("0")) {
                    showToast(response.getMessage());
                } else {
                    if (response.getData() != null && !TextUtils.isEmpty(response.getData().getRandomCode())) {
                        // Set mode opens the success screen, forget mode posts modify_sucess on
                        // the default EventBus, and both then close this screen.
                        if (mTurnFrom == 100) {
                            showToast("设置成功");
                            Intent intent = new Intent(this, CodeSettingSucessActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (mTurnFrom == 200) {
                            showToast("修改成功");
                            EventBus.getDefault().post("modify_sucess");
                            finish();
                        }
                    }
                }
            }
        } else if (type.equals("forgetUseCode")) {
            // For forgetUseCode only a non-zero errorCode is acted on, by toasting its message.
            ForgetCodeResponse codeResponse = JSON.parseObject(strJson, ForgetCodeResponse.class);
            if (codeResponse != null && !codeResponse.getErrorCode().equals("0")) {
                showToast(codeResponse.getMessage());
            }
        } else if (type.equals("findIsBathUseCode")) {
        }
    }
}
