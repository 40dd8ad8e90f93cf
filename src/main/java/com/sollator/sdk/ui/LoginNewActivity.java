/*
 * Drives a screen with two tabs: phone-and-password login, and phone registration with an SMS
 * verification code, plus an Alipay authorization login. Clicks check input locally and then send
 * requests through the MainPresenter. Replies return into parseJson keyed by a type string, which
 * shows the server message, starts the code countdown, chains a login after registration, or saves
 * the session and opens MainUserActivity. Work that must leave the main thread (reading a network
 * clock, the Alipay AuthTask) runs on plain threads and reports back through mHandler. The fields
 * status and openId carry the last third-party attempt from the click handler to the bind screen.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.PayLoginInfo;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.LoginResponse;
import com.sollator.sdk.response.RegisterResponse;
import com.sollator.sdk.response.VerifyCodeResponse;
import com.sollator.sdk.utils.AppPreference;
import com.sollator.sdk.utils.AppUtils;
import com.sollator.sdk.utils.AuthResult;
import com.sollator.sdk.utils.DateUtil;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.MD5Util;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.TimeButton;

import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class LoginNewActivity extends RxBaseNetActivity {
    @BindView(R2.id.register_disclaimer_tv)
    TextView disclaimerTv;       //免责声明
    @BindView(R2.id.register_disclaimer_cb)
    CheckBox disclaimerCb;     //免责声明勾选框

    /**
     * Set to "2" by the QQ button and "3" by the Alipay button; sent as three_status when a login
     * reply carries error code 45, so the bind screen knows which provider was used.
     */
    private String status;
    /**
     * Alipay open id from a successful authorization; sent as openId in the typeId "3" login and
     * forwarded to the bind screen.
     */
    private String openId;

    /**
     * Phone number of the current login attempt, taken from the login tab or, after registration,
     * from the registration tab.
     */
    private String userTellPhone;
    @BindView(R2.id.login_btn)
    Button loginBtn;
    @BindView(R2.id.login_one_layout)
    LinearLayout loginOneLayout;
    @BindView(R2.id.login_one_txt)
    TextView loginOneTxt;
    @BindView(R2.id.login_one_view)
    View loginOneView;
    @BindView(R2.id.login_two_layout)
    LinearLayout loginTwoLayout;
    LinearLayout loginThreeLayout;
    @BindView(R2.id.login_two_txt)
    TextView loginTwoTxt;
    @BindView(R2.id.login_two_view)
    View loginTwoView;
    @BindView(R2.id.login_one_phone)
    EditText loginOnePhone;
    @BindView(R2.id.login_one_pass)
    EditText loginOnePass;
    @BindView(R2.id.et_pass_phone)
    EditText passSetPhone;
    @BindView(R2.id.et_pass_phone_new)
    EditText passSetPhoneNew;
    @BindView(R2.id.et_pass_phone_code)
    EditText passSetPhoneCode;

    @BindView(R2.id.pass_set_phone_code_get)
    TimeButton passSetPhoneCodeGet;                          //验证码
    @BindView(R2.id.et_pass_save)
    Button etPassSave;                        //注册

    @BindView(R2.id.item_login_one_layout)
    LinearLayout itemLoginOneLayout;
    @BindView(R2.id.item_login_two_layout)
    LinearLayout itemLoginTwoLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(LoginNewActivity.this, getResources().getColor(R.color.base_color), 0);
        // The same preferences file later receives the user's phone, is_user and the serialized
        // UserInfo on a successful login.
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("user_is_first", false);
        editor.apply();
        // Reset to "0" each time this screen is created; parseJson sets it to "2" after a
        // successful login.
        AppPreference.getInstance().saveWashingTime("0");
        // Must run after ButterKnife.bind, because it uses the bound views.
        initClick();
        GlobalTools.setEditTextInhibitInputSpace(loginOnePass);
        GlobalTools.setEditTextInhibitInputSpace(passSetPhoneNew);
    }


    @OnClick({R2.id.login_one_layout, R2.id.login_two_layout, R2.id.login_one_forget_pass, R2.id.login_qq, R2.id.login_wx, R2.id.login_zfb, R2.id.pass_set_phone_code_get, R2.id.et_pass_save, R2.id.login_btn, R2.id.register_disclaimer_tv, R2.id.register_privacy_tv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        int id1 = view.getId();
        if (id1 == R.id.login_one_layout) {

            showOneLayout();

        } else if (id1 == R.id.login_two_layout) {

            showTwoLayout();

        } else if (id1 == R.id.login_one_forget_pass) {

            intent.setClass(this, PassSettingActivity.class);
            // Only a phone entry of exactly 11 characters is passed to the reset screen; otherwise
            // that screen opens without it.
            if (loginOnePhone.getText().toString().length() == 11) {
                intent.putExtra("tell", loginOnePhone.getText().toString());
            }
            startActivity(intent);

        } else if (id1 == R.id.login_wx) {
        } else if (id1 == R.id.login_zfb) {
            getZFBInfoString();
            // status is read only when a login reply with code 45 arrives, which happens after the
            // Alipay flow completes.
            status = "3";
        } else if (id1 == R.id.login_qq) {
            status = "2";
        } else if (id1 == R.id.pass_set_phone_code_get) {
            clickCodeBtn();

        } else if (id1 == R.id.et_pass_save) {
            // Registration checks run in the order phone, code, password, and the first failure
            // stops with its toast; the button is enabled only while the disclaimer box is checked
            // (see initClick).
            if (TextUtils.isEmpty(passSetPhone.getText().toString())) {
                toast("请输入手机号码");
            } else if (TextUtils.isEmpty(passSetPhoneCode.getText().toString())) {
                toast("请输入验证码");
            } else if (!AppUtils.isLegalPwd(passSetPhoneNew.getText().toString())) {
                toast("密码长度为8-16个字符并且由数字或者字母、特殊符号两种以上组成");
            } else {

                submitPass();
            }

        } else if (id1 == R.id.login_btn) {
            // Login requires exactly 11 phone characters and at least 6 password characters;
            // typeId "0" marks a password login and openId stays empty.
            if (loginOnePhone.getText().toString().length() != 11) {
                toast("对不起,您的手机号码输入有误!");
            } else if (loginOnePass.getText().toString().length() < 6) {
                toast("对不起,您输入的密码有误!");
            } else {
                userTellPhone = loginOnePhone.getText().toString();
                login("0", loginOnePass.getText().toString(), userTellPhone, "");
            }
        } else if (id1 == R.id.register_disclaimer_tv) {
            intent.setClass(mContext, H5Activity.class);
            intent.putExtra("h5_tag", "mzsm");
            startActivity(intent);
        } else if (id1 == R.id.register_privacy_tv) {
            intent.setClass(mContext, H5Activity.class);
            intent.putExtra("h5_title", "隐私权政策");
            intent.putExtra("h5_tag", "secretApply");
            startActivity(intent);
        }
    }


    public static final int PROCESS_GETCODE = 1;
    /**
     * Created on the main thread, so handleMessage runs there and may touch views; both background
     * threads report through it.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PROCESS_GETCODE:
                    String telStr = passSetPhone.getText().toString();
                    // Numbers shorter than 11 characters stop here; longer ones pass, and only
                    // characters up to index 10 feed the secret.
                    if (telStr.length() < 11) {
                        toast("输入的手机号码格式不正确!");
                        return;
                    }
                    // Takes the first three characters and the characters at indexes 7 to 10, adds
                    // a fixed suffix, then hashes the result. For 13800001234 the input is
                    // "1381234klcx".
                    String str1 = telStr.substring(0, 3) + telStr.substring(7, 11) + "klcx";

                    String md5Str = MD5Util.getMd5(str1);

                    Map<String, String> params = new HashMap<>();
                    params.put("secret", md5Str);
                    params.put("telPhone", telStr);
                    // The verifyCode branch of parseJson handles the reply.
                    params.put("typeId", "1");
                    ((MainPresenter) mPresenter).loadDataGet("user", "verifyCode", params);
                    break;

                case 11:
                    // msg.obj is the result map from AuthTask.authV2, posted by the sign branch of
                    // parseJson.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // resultStatus 为“9000”且 result_code 为“200”则代表授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        openId = authResult.getAlipayOpenId();
                        // A successful authorization logs in with typeId "3", an empty password
                        // and phone, and the open id.
                        login("3", "", "", openId);

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(LoginNewActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    private class TimeHandlerData {
        public String timeString, codeString;
    }

    /**
     * Uses a new thread because Android rejects network connections on the main thread. Every path
     * posts exactly one PROCESS_GETCODE message with a yyyyMMddHHmm time: the server Date header
     * when present, local time when getDate returns 0 or when any exception is thrown.
     */
    private void clickCodeBtn() {
        new Thread() {
            public void run() {
                try {
                    // 优先取网络时间, 取不到则用本地时间
                    URL url = new URL("https://www.baidu.com/");
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    long timestamp = connection.getDate();
                    if (timestamp != 0) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
                        String format = formatter.format(new Date(timestamp));
                        TimeHandlerData timeHandlerData = new TimeHandlerData();
                        timeHandlerData.timeString = format;

                        Message msg = new Message();
                        msg.what = PROCESS_GETCODE;
                        msg.obj = timeHandlerData;
                        mHandler.sendMessage(msg);
                    } else {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
                        String format = formatter.format(new Date());
                        TimeHandlerData timeHandlerData = new TimeHandlerData();
                        timeHandlerData.timeString = format;

                        Message msg = new Message();
                        msg.what = PROCESS_GETCODE;
                        msg.obj = timeHandlerData;
                        mHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
                    String format = formatter.format(new Date());
                    TimeHandlerData timeHandlerData = new TimeHandlerData();
                    timeHandlerData.timeString = format;

                    Message msg = new Message();
                    msg.what = PROCESS_GETCODE;
                    msg.obj = timeHandlerData;
                    mHandler.sendMessage(msg);
                }
            }
        }.start();
    }


    /**
     * 支付宝 获取三方账号
     */
    private void getZFBInfoString() {
        // The parameter map is empty; the sign branch of parseJson handles the reply and then
        // starts the Alipay authorization.
        Map<String, String> params = new HashMap<>();
        ((MainPresenter) mPresenter).loadDataGet("user", "aliPay", "auth", "sign", params);
    }


    private void initClick() {
        // Gives the countdown button the registration phone field.
        passSetPhoneCodeGet.setEditText(passSetPhone);

        disclaimerCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The register button follows the disclaimer checkbox, so registration cannot be
                // submitted until the box is checked.
                etPassSave.setEnabled(isChecked);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void loadError(int resourceCode) {

    }


    @Override
    protected void parseJson(String json, String type) throws JSONException {
        // Each branch handles the reply to one request: verifyCode, register, login and sign; any
        // other type is ignored.
        if (type.equals("verifyCode")) {

            VerifyCodeResponse verifyCodeResponse = JSON.parseObject(json, VerifyCodeResponse.class);
            if (verifyCodeResponse != null) {
                // The countdown starts only on code 0; any other code shows the server's message
                // centered.
                if (verifyCodeResponse.getErrorCode().equals("0")) {

                    toast("验证码发送成功");
                    passSetPhoneCodeGet.startTime(passSetPhoneCodeGet);

                } else {
                    Common.showToast(this, verifyCodeResponse.getMessage(), Gravity.CENTER);
                }
            }
        } else if (type.equals("register")) {

            RegisterResponse registerResponse = JSON.parseObject(json, RegisterResponse.class);
            if (registerResponse != null) {
                if (registerResponse.getErrorCode().equals("0")) {

                    toast("注册成功");
                    passSetPhoneCode.setText("");
                    // The password is read before its field is cleared, then reused for an
                    // immediate password login with the registration phone number.
                    String password = passSetPhoneNew.getText().toString();
                    passSetPhoneNew.setText("");
                    userTellPhone = passSetPhone.getText().toString();
                    login("0", password, userTellPhone, "");

                } else {
                    Common.showToast(this, registerResponse.getMessage(), Gravity.CENTER);
                }
            }
        } else if (type.equals("login")) {
            LoginResponse loginResponse = JSON.parseObject(json, LoginResponse.class);
            if (loginResponse != null) {
                // Codes 0 and 2 are both handled as a successful login.
                if (loginResponse.getErrorCode().equals("0") || loginResponse.getErrorCode().equals("2")) {


                    UserInfo userInfo = loginResponse.getData();
                    Intent intent = new Intent();
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("user_phone_num",
                            "" + userInfo.telPhone);
                    editor.putInt("is_user", 2);
                    AppPreference.getInstance().saveWashingTime("2");
                    intent.setClass(this, MainUserActivity.class);
                    // The login-tab password is stored when present; otherwise, as after an Alipay
                    // login, the fixed value wx123 is stored.
                    if (loginOnePass.getText() != null && loginOnePass.getText().toString().length() > 0) {

                        AppPreference.getInstance().savePassWord(loginOnePass.getText().toString());
                    } else {

                        AppPreference.getInstance().savePassWord("wx123");
                    }

                    // loginTime is set on the object before it is serialized, so the stored JSON
                    // carries it.
                    userInfo.loginTime = DateUtil.getNowDate();
                    editor.putString("user_info", new Gson().toJson(userInfo));
                    // Preferences are written before leaving; finish removes the login screen so
                    // Back does not return to it.
                    editor.apply();
                    startActivity(intent);
                    finish();


                } else if (loginResponse.getErrorCode().equals("45")) {
                    // Code 45 opens the bind screen with the third-party status and open id, and
                    // adds the login-tab phone only when it has exactly 11 characters; this screen
                    // stays open behind it.
                    Intent intent = new Intent(this, WxBindActivity.class);
                    intent.putExtra("three_status", status);
                    intent.putExtra("three_openId", openId);

                    if (loginOnePhone.getText().toString().length() == 11) {
                        intent.putExtra("telPhone", loginOnePhone.getText().toString());
                    }
                    intent.putExtra("isOpUser", "0");

                    startActivity(intent);

                } else {
                    Common.showToast(this, loginResponse.getMessage(), Gravity.CENTER);

                }
            }

        } else if (type.equals("sign")) {
            // A reply that is not JSON, or one with a non-zero error code, is dropped with no
            // message to the user.
            if (GlobalTools.isJson(json)) {
                Gson gson = new Gson();
                PayLoginInfo payLoginInfo = gson.fromJson(json,
                        PayLoginInfo.class);
                if (payLoginInfo.getErrorCode().equals("0")) {
                    final String authInfo = payLoginInfo.getData();
                    // authV2 blocks until the user finishes in Alipay, so it runs off the main
                    // thread and posts its result as message 11.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> result = new AuthTask(LoginNewActivity.this).authV2(authInfo, true);
                            mHandler.sendMessage(mHandler.obtainMessage(11, result));
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * Selects the login tab: its label becomes 18sp in the base color with its underline shown,
     * the other label goes back to 16sp in txt_one, and only the login form is visible.
     */
    private void showOneLayout() {
        loginOneView.setVisibility(View.VISIBLE);
        loginTwoView.setVisibility(View.GONE);
        loginOneTxt.setTextColor(getResources().getColor(R.color.base_color));
        loginOneTxt.setTextSize(18f);
        loginTwoTxt.setTextColor(getResources().getColor(R.color.txt_one));
        loginTwoTxt.setTextSize(16f);

        itemLoginOneLayout.setVisibility(View.VISIBLE);
        itemLoginTwoLayout.setVisibility(View.GONE);

    }

    /**
     * Mirror of showOneLayout for the registration tab.
     */
    private void showTwoLayout() {
        loginOneView.setVisibility(View.GONE);
        loginTwoView.setVisibility(View.VISIBLE);
        loginTwoTxt.setTextColor(getResources().getColor(R.color.base_color));
        loginTwoTxt.setTextSize(18f);
        loginOneTxt.setTextColor(getResources().getColor(R.color.txt_one));
        loginOneTxt.setTextSize(16f);

        itemLoginOneLayout.setVisibility(View.GONE);
        itemLoginTwoLayout.setVisibility(View.VISIBLE);
    }


    private void submitPass() {
        Map<String, String> params = new HashMap<>();
        params.put("code", passSetPhoneCode.getText().toString());
        // The password is sent as the last 10 characters of the uppercased MD5 hex. With a
        // 32-character digest that is substring(22).
        String md5Password = MD5Util.getMd5(passSetPhoneNew.getText().toString()).toUpperCase();

        params.put("password", md5Password.substring(md5Password.length() - 10));
        params.put("telPhone", passSetPhone.getText().toString());
        ((MainPresenter) mPresenter).loadData("user", "register", params);
    }

    /**
     * Shared by password, post-registration and Alipay logins. openId is empty for password
     * logins, and the password is empty for Alipay, but it is still hashed and sent.
     */
    private void login(String typeId, String password, String telPhone, String openId) {

        Map<String, String> params = new HashMap<>();
        params.put("openId", openId);

        String md5Password = MD5Util.getMd5(password).toUpperCase();

        // Same last-10-character truncation as submitPass, so both requests derive the value the
        // same way.
        params.put("password", md5Password.substring(md5Password.length() - 10));
        params.put("telPhone", telPhone);

        params.put("typeId", typeId);
        ((MainPresenter) mPresenter).loadData("user", "login", params);
    }
}
