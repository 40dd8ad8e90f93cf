/*
 * Lets the user change a usage code by entering the old code, a new code and a confirmation,
 * checking them locally and then sending a modifiUseCode request. Fields are filled by
 * CodeModifyActivity_ViewBinding, and the user record is read from the adminInfo preferences into
 * fields inherited from RsBaseNetActivity. A successful change is followed by a findIsBathUseCode
 * request whose reply is not acted on.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.ModifiUseCodeResponse;
import com.sollator.sdk.utils.DigitUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class CodeModifyActivity extends RsBaseNetActivity {

    @BindView(R2.id.code_modify_old_et)
    EditText mOldCodeEt;
    @BindView(R2.id.code_modify_new_et)
    EditText mNewCodeEt;
    @BindView(R2.id.code_modify_new_again_et)
    EditText mNewCodeAgainEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_modify);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        // Must run before any submit, since modifyCode and findBathCode read the account, project
        // and login fields of mUserInfo.
        mUserInfo = Common.getUserInfo(sp);
    }

    private void initView() {
        showMenu(getString(R.string.modify_usage_code));
    }

    @OnClick(R2.id.code_modify_submit_btn)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.code_modify_submit_btn) {
            String oldCode = mOldCodeEt.getText().toString().trim();
            String newCode = mNewCodeEt.getText().toString().trim();
            String newCodeAgain = mNewCodeAgainEt.getText().toString().trim();

            // Checks stop at the first failure and show that field's hint as the message; both
            // codes need at least five characters after trimming, so a four-character code is
            // rejected.
            if (TextUtils.isEmpty(oldCode) || oldCode.length() < 5) {
                showToast(mOldCodeEt.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(newCode) || newCode.length() < 5) {
                showToast(mNewCodeEt.getHint().toString());
                return;
            }
            // validateCode returning true marks the new code as too simple and blocks the submit.
            if (DigitUtil.validateCode(newCode)) {
                showToast("使用码设置过于简单，请按规则设置");
                return;
            }
            if (TextUtils.isEmpty(newCodeAgain)) {
                showToast(mNewCodeAgainEt.getHint().toString());
                return;
            }
            // The confirmation must match the new code exactly, case included.
            if (!newCode.equals(newCodeAgain)) {
                showToast("输入的使用码不一致");
                return;
            }
            modifyCode(oldCode, newCode);
        }
    }

    private void modifyCode(String oldCode, String newCode) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("accId", String.valueOf(mUserInfo.accountId));
        paramsMap.put("prjId", String.valueOf(mUserInfo.projectId));
        paramsMap.put("oldSecurityCode", oldCode);
        paramsMap.put("securityCode", newCode);
        // Here loginCode carries the phone and the login code joined by a comma, so phone P and
        // code C are sent as P,C.
        paramsMap.put("loginCode", mUserInfo.telPhone + "," + mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("modifiUseCode", paramsMap);
    }

    @Override
    protected void loadError() {
    }

    @Override
    protected void parseJson(String strJson, String type) throws JSONException {
        if (type.equals("modifiUseCode")) {
            ModifiUseCodeResponse codeResponse = JSON.parseObject(strJson, ModifiUseCodeResponse.class);
            // A null parse is ignored; errorCode 0 means the change succeeded and findBathCode
            // follows, while any other code has its message toasted.
            if (codeResponse != null) {
                if (!codeResponse.getErrorCode().equals("0")) {
                    showToast(codeResponse.getMessage());
                } else {
                    findBathCode();
                }
            }
        } else if (type.equals("findIsBathUseCode")) {
        }
    }

    private void findBathCode() {
        // Sends the same account id, project id and combined loginCode as modifyCode.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("accId", String.valueOf(mUserInfo.accountId));
        paramsMap.put("prjId", String.valueOf(mUserInfo.projectId));
        paramsMap.put("loginCode", mUserInfo.telPhone + "," + mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("findIsBathUseCode", paramsMap);
    }
}
