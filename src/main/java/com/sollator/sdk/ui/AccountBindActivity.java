/*
 * Lets a user who arrives with a WeChat openId bind a phone number, using three LinearLayout
 * panels shown in turn. Step one posts the number to threeLogin. The reply code decides whether
 * the existing-password panel or the new-account panel opens, or whether PassSettingActivity
 * starts. The existing-account path posts hasRegister directly through OkHttp. Code sending,
 * new-account binding and the final login go through MainPresenter.loadData, and their replies
 * return to parseJson keyed by the same process name. Both binding paths end in loginByThreeWx,
 * which logs in with the openId taken from the intent.
 */
package com.sollator.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.response.PublicGetData;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.MD5Util;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.TimeButton;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 绑定手机
 *
 */
public class AccountBindActivity extends RsBaseNetActivity {
    /**
     * Message.what value that routes the time-fetch result to the code-request branch in mHandler.
     */
    public final static int PROCESS_GETCODE = 0x0001;
    @BindView(R2.id.bind_1_iphone)
    EditText bind1Iphone;
    @BindView(R2.id.bind_1_btn)
    Button bind1Btn;
    @BindView(R2.id.bind_2_pass)
    EditText bind2Pass;
    @BindView(R2.id.bind_2_btn)
    Button bind2Btn;
    @BindView(R2.id.bind_3_code_et)
    EditText bind3CodeEt;
    @BindView(R2.id.bind_3_code_btn)
    TimeButton bind3CodeBtn;
    @BindView(R2.id.bind_3_pass)
    EditText bind3Pass;
    @BindView(R2.id.bind_3_passConfirm)
    EditText bind3PassConfirm;
    @BindView(R2.id.bind_3_btn)
    Button bind3Btn;

    @BindView(R2.id.bind_wx_1)
    LinearLayout bindWx1;
    @BindView(R2.id.bind_wx_2)
    LinearLayout bindWx2;
    @BindView(R2.id.bind_wx_3)
    LinearLayout bindWx3;

    /**
     * status, openId and isOpUser come from the launching Intent and are forwarded unchanged in
     * the bind requests. Each may be null if its extra was missing.
     */
    private String status;
    private String openId;
    private String isOpUser;
    /**
     * The phone number used by the code request. It is set from the telPhone extra or from step
     * one, and must hold at least 11 characters before mHandler slices it.
     */
    private String tellPhone;

    @Override
    protected void loadError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_bind);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        // Must come after setContentView, because ButterKnife looks up the bound views in the
        // inflated layout; the view fields are null until then.
        ButterKnife.bind(this);
        showMenu("绑定手机");

        // The extras are read after binding because the telPhone branch below writes into
        // bind1Iphone.
        Intent intent = getIntent();
        status = intent.getStringExtra("three_status");
        openId = intent.getStringExtra("three_openId");
        isOpUser = intent.getStringExtra("isOpUser");

        // A prefilled number also seeds tellPhone, so the code request has a number even if step
        // one is not pressed.
        if (intent.getStringExtra("telPhone") != null) {
            tellPhone = intent.getStringExtra("telPhone");
            bind1Iphone.setText(tellPhone);
        }
        sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
        bind3CodeBtn.setEditText(bind1Iphone);
    }


    /**
     * One handler for the four buttons. The annotation uses R2.id, the library-module copies of
     * the ids, while the comparisons below use R.id.
     */
    @OnClick({R2.id.bind_1_btn, R2.id.bind_2_btn, R2.id.bind_3_code_btn, R2.id.bind_3_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bind_1_btn) {
            // Only the length is checked. Any 11-character text passes, such as "13812345678",
            // while 10 or 12 characters show the format toast.
            if (bind1Iphone.getText().toString().length() == 11) {
                tellPhone = bind1Iphone.getText().toString();
                telPhoneIsReg(tellPhone);
            } else {
                toast("输入的手机号码格式错误");
            }

        } else if (id == R.id.bind_2_btn) {
            // The password length must be 6 to 16 inclusive; 5 or 17 characters are rejected
            // before any request is sent.
            if (bind2Pass.getText().toString().length() >= 6 && bind2Pass.getText().toString().length() <= 16) {
                telPhoneHasRegister();
            } else {
                toast("输入的密码不符合规范!");
            }

        } else if (id == R.id.bind_3_code_btn) {
            clickCodeBtn();
        } else if (id == R.id.bind_3_btn) {
            // The checks run in order: length, then match, then a non-empty code. Only the first
            // failure is reported.
            if (bind3Pass.getText().toString().length() >= 6 && bind3Pass.getText().toString().length() <= 16) {
                if (bind3Pass.getText().toString().equals(bind3PassConfirm.getText().toString())) {
                    if (bind3CodeEt.getText().toString().length() > 0) {
                        // The phone sent here is re-read from the field rather than taken from
                        // tellPhone, so an edit made after step one changes what is bound.
                        Map<String, String> map = new HashMap<>();
                        map.put("TelPhone", bind1Iphone.getText().toString());
                        map.put("VerifyCode", bind3CodeEt.getText().toString());
                        // openId, isOpUser and status are the Intent values. The reply comes back
                        // to parseJson under hasNotRegister.
                        map.put("openid", openId);
                        map.put("isOpUser", isOpUser);
                        map.put("password", bind3Pass.getText().toString());
                        map.put("status", status);
                        ((MainPresenter) mPresenter).loadData("hasNotRegister", map);
                    } else {
                        toast("请输入验证码!");
                    }
                } else {
                    toast("对不起,两次密码输入不一致!");
                }
            } else {
                toast("输入的密码不符合规范!");
            }
        }
    }

    /**
     * 发送验证码
     */
    private void clickCodeBtn() {
        // The fetch runs on a worker thread because Android forbids network I/O on the main
        // thread. Its result is handed back through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This page is fetched only for the Date header of its response; the body is never
                // read.
                String webUrl = "https://www.baidu.com/";
                try {
                    URL url = new URL(webUrl);
                    URLConnection uc = url.openConnection();
                    uc.connect();
                    // getDate returns 0 when the response has no Date header, and that case falls
                    // back to the local clock below.
                    long ld = uc.getDate();
                    if (ld != 0) {
                        // The pattern yields 12 digits, from the four-digit year down to the
                        // minute.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
                        String timeString = sdf.format(new Date(ld));

                        TimeHandlerData mTimeHandlerData = new TimeHandlerData();
                        mTimeHandlerData.timeString = timeString;
                        Message msg = new Message();
                        msg.what = PROCESS_GETCODE;
                        msg.obj = mTimeHandlerData;
                        mHandler.sendMessage(msg);
                    } else {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
                        String timeString = sdf.format(new Date());

                        TimeHandlerData mTimeHandlerData = new TimeHandlerData();
                        mTimeHandlerData.timeString = timeString;
                        Message msg = new Message();
                        msg.what = PROCESS_GETCODE;
                        msg.obj = mTimeHandlerData;
                        mHandler.sendMessage(msg);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
                    String timeString = sdf.format(new Date());

                    TimeHandlerData mTimeHandlerData = new TimeHandlerData();
                    mTimeHandlerData.timeString = timeString;
                    Message msg = new Message();
                    msg.what = PROCESS_GETCODE;
                    msg.obj = mTimeHandlerData;
                    mHandler.sendMessage(msg);
                }
            }
        }).start();

    }

    /**
     * Receives replies for requests made through MainPresenter.loadData; process names the request
     * that finished.
     */
    @Override
    protected void parseJson(String result, String process) throws JSONException {
        // A getCodeNew reply is treated as success without inspecting result, and starts the
        // button's countdown.
        if (process.equals("getCodeNew")) {
            toast("验证码发送成功!");
            bind3CodeBtn.startTime(bind3CodeBtn);
        } else if (process.equals("newLogin")) {
            PublicGetData publicGetData = new Gson().fromJson(result, PublicGetData.class);
            // Codes 0, 5 and 3 show nothing here. Any other code shows the server message as a
            // centred toast.
            if (publicGetData.errorCode.equals("0") || publicGetData.errorCode.equals("5") || publicGetData.errorCode.equals("3")) { // 0登陆成功
            } else {
                Common.showToast(this, publicGetData.message, Gravity.CENTER);
            }
        } else if (process.equals("hasNotRegister")) {
            loginByThreeWx(openId);
        }
    }

    /**
     * Holder passed as Message.obj from the worker thread to mHandler.
     */
    private class TimeHandlerData {
        public String timeString;
        public String codeString;
    }

    /**
     * Created during construction on the main thread, so it uses the main Looper. handleMessage
     * therefore runs on the UI thread, where the presenter call is made.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PROCESS_GETCODE:
                    Log.e("AccountBindActivity", "手机号码：=" + tellPhone);

                    // Takes characters 1 to 3 and 8 to 11 of the number, so "13812345678" gives
                    // "138" plus "5678", that is "1385678". It throws if tellPhone is null or
                    // shorter than 11 characters.
                    String mPwd = tellPhone.substring(0, 3) + tellPhone.substring(7, 11);
                    // The secret sent with the request is the MD5 of those seven digits followed
                    // by a fixed suffix.
                    String mPwd1 = MD5Util.getMd5(mPwd + "klcx");

                    Map<String, String> map = new HashMap<>();
                    map.put("secret", mPwd1);
                    map.put("TelPhone", tellPhone);
                    ((MainPresenter) mPresenter).loadData("getCodeNew", map);

                    break;
                default:
                    break;
            }
        }
    };

    //验证手机号码是否存在
    private void telPhoneIsReg(final String tellPhone) {
        // Step one is posted straight through OkHttp rather than the presenter, so its reply is
        // handled in the callback below, not in parseJson.
        RequestBody body = new FormBody.Builder()
                .add("TelPhone", tellPhone)
                .add("isOpUser", isOpUser)
                .add("phoneSystem", "Android")
                .add("appId", KLSdkUtil.mAppId)
                .add("version", KLSdkUtil.versionCode)
                .build();
        Request request = new Request.Builder()
                .url(Common.BASE_URL + "threeLogin")
                .post(body)
                .build();
        // enqueue runs the callback on an OkHttp background thread, which is why every view change
        // inside is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the response body, which can be read only once.
                String json = response.body().string();
                // A reply that is not JSON is ignored and leaves the current panel as it is.
                if (GlobalTools.isJson(json)) {
                    BaseEntity baseEntity = new Gson().fromJson(json, BaseEntity.class);
                    // Code 1 shows panel 2, whose button leads to telPhoneHasRegister. Codes other
                    // than 1, 2 or 3 change nothing.
                    if (baseEntity.getErrorCode().equals("1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bindWx1.setVisibility(View.GONE);
                                bindWx2.setVisibility(View.VISIBLE);
                                bindWx3.setVisibility(View.GONE);
                            }
                        });
                    } else if (baseEntity.getErrorCode().equals("2")) { //继续填写注册
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bindWx1.setVisibility(View.GONE);
                                bindWx2.setVisibility(View.VISIBLE);
                                bindWx3.setVisibility(View.GONE);
                                Intent intent = new Intent(AccountBindActivity.this, PassSettingActivity.class);
                                intent.putExtra("tell", bind1Iphone.getText().toString());
                                intent.putExtra("isOpUser", isOpUser);
                                startActivity(intent);
                            }
                        });
                    } else if (baseEntity.getErrorCode().equals("3")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bindWx1.setVisibility(View.GONE);
                                bindWx2.setVisibility(View.GONE);
                                bindWx3.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }

            }
        });
    }

    //手机号码已被注册
    private void telPhoneHasRegister() {
        // Posts the number, openId, entered password, status and isOpUser to hasRegister, along
        // with the platform, appId and version fields.
        RequestBody body = new FormBody.Builder()
                .add("TelPhone", bind1Iphone.getText().toString())
                .add("openid", openId)
                .add("passWord", bind2Pass.getText().toString())
                .add("status", status)
                .add("isOpUser", isOpUser)
                .add("phoneSystem", "Android")
                .add("appId", KLSdkUtil.mAppId)
                .add("version", KLSdkUtil.versionCode)
                .build();
        Request request = new Request.Builder()
                .url(Common.BASE_URL + "hasRegister")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (GlobalTools.isJson(json)) {
                    BaseEntity baseEntity = new Gson().fromJson(json, BaseEntity.class);
                    // Only code 0 continues to login. Any other code, or a reply that is not JSON,
                    // leaves the screen unchanged.
                    if (baseEntity.getErrorCode().equals("0")) {
                        loginByThreeWx(openId);
                    }
                }
            }
        });

    }

    //通过微信登陆
    private void loginByThreeWx(String openId) {
        // Fixed values are sent: isOpUser as "0" and status as "2", whatever the Intent gave. The
        // reply returns to parseJson under newLogin.
        Map<String, String> map = new HashMap<>();
        map.put("isOpUser", "0");
        map.put("openid", openId);
        map.put("status", "2");
        ((MainPresenter) mPresenter).loadData("newLogin", map);

    }

}
