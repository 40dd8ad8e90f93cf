/*
 * Links an account that signed in through a third party, identified by the openId and type passed
 * in the Intent, to a phone number using three panels. The first panel checks an 11-character
 * number through the "register" query; the error code that comes back opens the password panel
 * (bindWx2) for an existing account or the new-account panel (bindWx3). The password panel binds
 * through "bindTripartite". The new-account panel requests a verification code, registers, and
 * then logs in with the same hashed password. The registerType field tells parseJson whether a
 * "register" response is the phone check or the registration. A successful login stores the user
 * in the "adminInfo" preferences and opens MainUserActivity.
 */
package com.sollator.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.response.LoginResponse;
import com.sollator.sdk.response.RegisterResponse;
import com.sollator.sdk.utils.AppPreference;
import com.sollator.sdk.utils.AppUtils;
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

public class WxBindActivity extends RxBaseNetActivity{
    /**
     * Third-party account id from the "three_openId" extra, sent with every bind, register and
     * login request.
     */
    private String openId;

    @BindView(R2.id.bind_wx_1)
    LinearLayout bindWx1;
    @BindView(R2.id.bind_wx_2)
    LinearLayout bindWx2;
    @BindView(R2.id.bind_wx_3)
    LinearLayout bindWx3;
    @BindView(R2.id.bind_1_iphone)
    EditText bind1Iphone;
    @BindView(R2.id.bind_1_btn)
    Button bind1Btn;
    @BindView(R2.id.bind_2_pass)
    EditText bind2Pass;

    @BindView(R2.id.bind_2_btn)
    Button bind2Btn;
    @BindView(R2.id.bind_3_pass)
    EditText bind3Pass;
    @BindView(R2.id.bind_3_pass_confirm)
    EditText bind3PassConfirm;
    @BindView(R2.id.bind_3_code_et)
    EditText bind3CodeEt;
    @BindView(R2.id.bind_3_code_btn)
    TimeButton bind3CodeBtn;
    @BindView(R2.id.bind_3_btn)
    Button bind3Btn;
    /**
     * Value of the "three_status" extra, sent as typeId in the bind, register and login requests.
     */
    private String status;
    /**
     * Phone used to build the verification-code secret and sent by the post-registration login; it
     * is set from the Intent or by a valid first-panel click.
     */
    private String tellPhone;
    private String userTellPhone;	//对应用户提交的手机号
    /**
     * Passed on unchanged to PassSettingActivity.
     */
    private String isOpUser;
    public static final int PROCESS_GETCODE = 1;

    /**
     * Created while the activity is constructed, so it uses the main thread's Looper and the code
     * request below goes out on the main thread even though clickCodeBtn works on a worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PROCESS_GETCODE:
                    String tell = tellPhone;
                    // Needs tellPhone to have at least 11 characters, or substring throws; for
                    // 13812345678 the prefix is "138" and the chars at 7–10 are "5678", giving
                    // "1385678" plus the fixed suffix before hashing.
                    String temp = tell.substring(0,3) + tell.substring(7,11) + "klcx";
                    String secret = MD5Util.getMd5(temp);

                    Map<String,String> params = new HashMap<>();
                    params.put("secret", secret);
                    params.put("telPhone",tell);
                    params.put("typeId","1");
                    ((MainPresenter) mPresenter).loadDataGet("user","verifyCode",params);

                    break;
            }
        }
    };

    /**
     * 0 while checking whether a phone is registered, 1 after submitting a registration;
     * parseJson's "register" case switches on it.
     */
    private int registerType;

    /**
     * 注册成功后自动登录系统
     */
    private void loginByThreeWx(String openId) {
        Map<String,String> params = new HashMap<>();
        params.put("openId",openId);
        // The hex digest is uppercased and only its last 10 characters are sent; for a
        // 32-character digest that is indices 22–31. Registration hashes the same way, so this
        // login matches the password just created.
        String pass = MD5Util.getMd5(bind3Pass.getText().toString()).toUpperCase();
        params.put("password",pass.substring(pass.length()-10,pass.length()));
        params.put("telPhone",tellPhone);
        params.put("typeId",status);
        ((MainPresenter) mPresenter).loadData("user","login",params);
    }

    /**
     * 电话存在时接口
     */
    private void telPhoneHasRegister() {
        String md5Pass = MD5Util.getMd5(bind2Pass.getText().toString()).toUpperCase();
        // Same last-10-characters rule as registration and login, so the server compares like with
        // like.
        String password = md5Pass.substring(md5Pass.length()-10,md5Pass.length());

        Map<String,String> params = new HashMap<>();
        params.put("telPhone",bind1Iphone.getText().toString());
        params.put("openId",openId);
        params.put("password",password);
        params.put("typeId",status);
        ((MainPresenter) mPresenter).loadData("user","login","bindTripartite",params);
    }

    /**
     * 某个电话是否已注册情况
     */
    private void telPhoneIsReg(String userPhoneNum) {
        // Reset before the request so the reply is read as a phone check, even after an earlier
        // registration attempt set it to 1.
        registerType = 0;
        userTellPhone = userPhoneNum;

        Map<String,String> params = new HashMap<>();
        params.put("telPhone",userTellPhone);

        ((MainPresenter) mPresenter).loadDataGet("user","register",params);
    }

    /**
     * Left empty, so a failed request keeps the current panel and gives the user no message.
     */
    @Override
    protected void loadError(int tag) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_bind);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.base_color),0);
        ButterKnife.bind(this);
        showMenu("绑定手机");
        Intent it = getIntent();
        // A missing extra leaves these fields null, and they are then put into request params as
        // null.
        status = it.getStringExtra("three_status");
        openId = it.getStringExtra("three_openId");
        isOpUser = it.getStringExtra("isOpUser");
        // A prefilled phone fills the first panel and also counts as the submitted number, so a
        // login can copy it into the saved user even if bind1Btn is never pressed.
        if (it.getStringExtra("telPhone")!=null){
            tellPhone = it.getStringExtra("telPhone");
            bind1Iphone.setText(tellPhone);
            userTellPhone = tellPhone;
        }

        // Preferences where parseJson writes the login result.
        sp = getSharedPreferences("adminInfo",
                Context.MODE_PRIVATE);
        // Hands the phone field to the countdown button.
        bind3CodeBtn.setEditText(bind1Iphone);
    }

    /**
     * Holds the formatted time placed in the message's obj.
     */
    private class TimeHandlerData {
        public String timeString;
        public String codeString;
    }

    //点击获取验证码的处理
    private void clickCodeBtn() {
        // The connection runs on a worker thread because Android forbids network calls on the main
        // thread; each branch below posts the same PROCESS_GETCODE message, so the code is
        // requested whether or not the time fetch works.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    URL url = new URL("https://www.baidu.com/");//取得资源对象
                    URLConnection uc = url.openConnection();//生成连接对象
                    uc.connect(); //发出连接
                    long ld = uc.getDate(); //取得网站日期时间
                    // getDate returns 0 when the response has no Date header; the device clock is
                    // used then.
                    if (ld != 0) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
                        String format = formatter.format(new Date(ld));
                        TimeHandlerData data = new TimeHandlerData();
                        data.timeString = format;
                        Message msg = new Message();
                        msg.what = PROCESS_GETCODE;
                        msg.obj = data;
                        mHandler.sendMessage(msg);
                    } else {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
                        String format = formatter.format(new Date());
                        TimeHandlerData data = new TimeHandlerData();
                        data.timeString = format;
                        Message msg = new Message();
                        msg.what = PROCESS_GETCODE;
                        msg.obj = data;
                        mHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
                    String format = formatter.format(new Date());
                    TimeHandlerData data = new TimeHandlerData();
                    data.timeString = format;
                    Message msg = new Message();
                    msg.what = PROCESS_GETCODE;
                    msg.obj = data;
                    mHandler.sendMessage(msg);
                }
            }
        }).start();

    }

    @OnClick({R2.id.bind_1_btn, R2.id.bind_2_btn, R2.id.bind_3_code_btn, R2.id.bind_3_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bind_1_btn) {
                // Only the length is checked, exactly 11 characters; the digits themselves are not
                // validated.
                if (bind1Iphone.getText().toString().length() == 11) {
                    tellPhone = bind1Iphone.getText().toString();
                    telPhoneIsReg(tellPhone);
                } else {
                    toast("输入的手机号码格式错误");
                }
        } else if (id == R.id.bind_2_btn) {
                // Panel-2 passwords may have 6 to 16 characters inclusive; the stricter AppUtils
                // rule applies only to new accounts.
                if (bind2Pass.getText().toString().length() < 6 || bind2Pass.getText().toString().length() > 16) {
                    toast("输入的密码不符合规范!");
                    return;
                } else {
                    telPhoneHasRegister();
                }
        } else if (id == R.id.bind_3_code_btn) {
                clickCodeBtn();
        } else if (id == R.id.bind_3_btn) {
                // The checks run in order and the first failure shows its message and stops, so at
                // most one toast appears per click.
                if (!AppUtils.isLegalPwd(bind3Pass.getText().toString())) {
                    toast("密码长度为8-16个字符并且由数字或者字母、特殊符号两种以上组成");
                    return;
                } else if (!bind3Pass.getText().toString().equals(bind3PassConfirm.getText().toString())) {
                    toast("对不起,两次密码输入不一致!");
                    return;
                } else if (bind3CodeEt.getText().toString().length() <= 0) {
                    toast("请输入验证码!");
                    return;
                } else {
                    // Must be set before the request so the "register" response goes to the
                    // registration branch rather than the phone check.
                    registerType = 1;
                    Map<String,String> params = new HashMap<>();
                    params.put("code",bind3CodeEt.getText().toString());
                    params.put("openId",openId);
                    String pass = MD5Util.getMd5(bind3Pass.getText().toString()).toUpperCase();
                    params.put("password",pass.substring(pass.length()-10,pass.length()));
                    // Reads the field again instead of using tellPhone, so an edit made after the
                    // phone check is what gets registered.
                    params.put("telPhone",bind1Iphone.getText().toString());
                    params.put("typeId",status);

                    ((MainPresenter) mPresenter).loadData("user","tripartite","register",params);
                }
        }
    }

    @Override
    protected void parseJson(String data, String name) throws JSONException {
        // Both the phone check and the registration reply arrive under the name "register";
        // registerType, set just before each request, tells them apart.
        if(name.equals("register")){
            switch (registerType) {
                case 0:
                    //判断返回的是不是json
                    if (GlobalTools.isJson(data)) {
                        BaseEntity baseEntity = new Gson().fromJson(data, BaseEntity.class);
                        // Error code "0" leads to the password panel, "50" to the same panel plus
                        // PassSettingActivity, and "42" to the new-account panel; non-JSON data
                        // and any other code leave the screen unchanged.
                        if (baseEntity.getErrorCode().equals("0")) {
                            //跳转到登录界面
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bindWx1.setVisibility(View.GONE);
                                    bindWx2.setVisibility(View.VISIBLE);
                                    bind2Pass.requestFocus();
                                    bindWx3.setVisibility(View.GONE);
                                }
                            });

                        } else if (baseEntity.getErrorCode().equals("50")) {
                            // Shows the password panel first and then opens PassSettingActivity
                            // over it with the typed phone, so returning from that screen lands on
                            // the password panel.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bindWx1.setVisibility(View.GONE);
                                    bindWx2.setVisibility(View.VISIBLE);
                                    bind2Pass.requestFocus();
                                    bindWx3.setVisibility(View.GONE);
                                    //重置密码
                                    Intent it = new Intent(WxBindActivity.this,PassSettingActivity.class);
                                    it.putExtra("tell",bind1Iphone.getText().toString());
                                    it.putExtra("isOpUser",isOpUser);
                                    startActivity(it);
                                }
                            });
                        } else if (baseEntity.getErrorCode().equals("42")) {
                            // Panel changes go through runOnUiThread so they touch views on the
                            // main thread, whatever thread calls parseJson.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bindWx1.setVisibility(View.GONE);
                                    bindWx2.setVisibility(View.GONE);
                                    bindWx3.setVisibility(View.VISIBLE);
                                    bind3Pass.requestFocus();
                                }
                            });

                        }
                    }
                    break;
                case 1:	//注册
                    // On success the login is started immediately; its reply comes back through
                    // the "login" branch below.
                    RegisterResponse response = JSON.parseObject(data,RegisterResponse.class);
                    if (response!=null){
                        String regErrorCode = response.getErrorCode();

                        if(regErrorCode.equals("0")){
                            loginByThreeWx(openId);
                        }else {
                            Common.showToast(this,response.getMessage(),Gravity.CENTER);
                        }
                    }
                    break;
            }
        }else if(name.equals("bindTripartite")||name.equals("login")){
            LoginResponse response = JSON.parseObject(data,LoginResponse.class);
            String errorCode = response.getErrorCode();
            // Both "0" and "2" count as a successful login; any other code shows the server's
            // message and stays on this screen.
            if(errorCode.equals("0")||errorCode.equals("2")){
                UserInfo user = response.getData();
                // An 11-character phone the user submitted replaces the phone in the returned user
                // record before it is saved.
                if(user!=null&&userTellPhone!=null&&userTellPhone.length()==11){
                    user.telPhone = userTellPhone;
                }

                //跳转
                Intent it = new Intent();
                SharedPreferences.Editor editor = sp.edit();
                // With a null user an empty string is stored; otherwise the phone is written
                // through string concatenation.
                editor.putString("user_phone_num", user!=null ? ""+user.telPhone : "");
                // Both branches set is_user to 2, save washing time "2" and go to
                // MainUserActivity; only the null-user branch clears user_info.
                if(user==null) {
                    editor.putInt("is_user", 2);
                    AppPreference.getInstance().saveWashingTime("2");
                    it.setClass(WxBindActivity.this, MainUserActivity.class);
                    editor.putString("user_info","");
                }else{       //用户
                    user.GroupID = 2;
                    editor.putInt("is_user", 2);
                    AppPreference.getInstance().saveWashingTime("2");
                    it.setClass(WxBindActivity.this, MainUserActivity.class);
                }

                // The typed panel-2 password is kept if there is one; the registration path leaves
                // it empty, so a fixed fallback is saved instead.
                if(bind2Pass.getText()!=null&&bind2Pass.getText().length()>0){
                    AppPreference.getInstance().savePassWord(bind2Pass.getText().toString());
                }else{
                    AppPreference.getInstance().savePassWord("wx123");
                }
                //登录时间
                if(user!=null) {
                    user.loginTime = DateUtil.getNowDate();
                    editor.putString("user_info", new Gson().toJson(user));
                }
                // commit writes synchronously, so the stored user is in place before the next
                // activity starts.
                editor.commit();
                startActivity(it);
                // finish removes the bind screen, so Back from the main screen does not return
                // here.
                finish();
            } else {
                Common.showToast(WxBindActivity.this, response.getMessage(), Gravity.CENTER);
            }
        }else if(name.equals("verifyCode")){
            // Any "verifyCode" response is treated as success, shown to the user, and starts the
            // button's countdown.
            toast("验证码发送成功!");
            bind3CodeBtn.startTime(bind3CodeBtn);
        }
    }
}
