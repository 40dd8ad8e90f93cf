/*
 * Lets a logged-in user change their password. onCreate loads the stored user record, and the save
 * button runs onViewClicked's checks. submitPassRevise then sends the old and new passwords with
 * the user's phone and login code, each password cut to the last ten characters of an upper-case
 * MD5 hex digest. parseJson reports success, stores the new password in AppPreference and closes
 * the screen.
 */
package com.sollator.sdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.utils.AppPreference;
import com.sollator.sdk.utils.AppUtils;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.MD5Util;
import com.sollator.sdk.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class PassReviseActivity extends RsBaseNetActivity {

    @BindView(R2.id.pass_old)
    EditText passOld;
    @BindView(R2.id.pass_new)
    EditText passNew;
    @BindView(R2.id.pass_new_confirm)
    EditText passNewConfirm;
    @BindView(R2.id.pass_save)
    Button passSave;

    private void submitPassRevise() {
        Map<String, String> param = new HashMap<>();
        // The old password is hashed the same way as the new one below: upper-case the MD5 hex,
        // then keep its last ten characters, so a 32-character digest gives substring(22, 32). A
        // digest shorter than ten characters would throw StringIndexOutOfBoundsException.
        String oldPass = MD5Util.getMd5(passOld.getText().toString()).toUpperCase();
        oldPass = oldPass.substring(oldPass.length() - 10, oldPass.length());
        param.put("oldPassword", oldPass);
        String newPass = MD5Util.getMd5(passNewConfirm.getText().toString()).toUpperCase();
        newPass = newPass.substring(newPass.length() - 10, newPass.length());
        param.put("newPassword", newPass);
        param.put("telPhone", mUserInfo.telPhone);
        param.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("user", "password", "update", param);

    }

    @Override
    protected void loadError() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_revise);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.base_color),0);
        ButterKnife.bind(this);
        showMenu("\u4fee\u6539\u5bc6\u7801");
        // Reads the user record from the "adminInfo" preferences; submitPassRevise later takes
        // telPhone and loginCode from mUserInfo.
        sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        GlobalTools.setEditTextInhibitInputSpace(passNewConfirm);
        GlobalTools.setEditTextInhibitInputSpace(passNew);
    }

    @OnClick(R2.id.pass_save)
    public void onViewClicked() {
        // Checks run in this order and stop at the first failure: old, new and confirm fields
        // non-empty, new password legal per AppUtils.isLegalPwd, then new and confirm equal. Only
        // passNew goes through isLegalPwd, and the equality check carries that result over to the
        // confirm field.
        if (passOld.getText().toString().length() <= 0) {
            toast("\u8bf7\u8f93\u5165\u65e7\u5bc6\u7801\u9a8c\u8bc1");
            return;
        }
        if (passNew.getText().toString().length() <= 0) {
            toast("\u8bf7\u8f93\u5165\u65b0\u7684\u5bc6\u7801");
            return;
        }
        if (passNewConfirm.getText().toString().length() <= 0) {
            toast("\u8bf7\u8f93\u5165\u786e\u8ba4\u65b0\u7684\u5bc6\u7801");
            return;
        }
        if (!AppUtils.isLegalPwd(passNew.getText().toString())){
            toast("\u5bc6\u7801\u957f\u5ea6\u4e3a8-16\u4e2a\u5b57\u7b26\u5e76\u4e14\u7531\u6570\u5b57\u6216\u8005\u5b57\u6bcd\u3001\u7279\u6b8a\u7b26\u53f7\u4e24\u79cd\u4ee5\u4e0a\u7ec4\u6210");
            return;
        }
        if (!passNew.getText().toString().equals(passNewConfirm.getText().toString())) {
            toast("\u4e24\u6b21\u65b0\u7684\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4!");
            return;
        }
        submitPassRevise();

    }

    @Override
    protected void parseJson(String json, String msgType) throws JSONException {
        toast("\u5bc6\u7801\u4fee\u6539\u6210\u529f!");
        // Does not read json or msgType. It stores the confirm-field text, which equals passNew
        // after the checks, in its entered form rather than the hash that was sent.
        AppPreference.getInstance().savePassWord(passNewConfirm.getText().toString());
        finish();
    }
}
