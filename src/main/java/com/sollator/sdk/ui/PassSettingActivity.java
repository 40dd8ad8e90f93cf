/*
 * Resets a forgotten password with an SMS code. Tapping the code button checks that the phone has
 * 11 characters, then clickCodeBtn runs a network time lookup on a worker thread and posts a
 * PROCESS_GETCODE message. mHandler receives it on the main thread, and getVerifyCode asks the
 * presenter for a code with type "2". A verifyCode reply starts the button's countdown; tapping
 * save runs submitPass, and a reply with any other msgType closes the screen.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.utils.AppUtils;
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

public class PassSettingActivity extends RsBaseNetActivity {

    /**
     * Message.what value shared by clickCodeBtn and mHandler; it is the only case handleMessage
     * acts on.
     */
    public static final int PROCESS_GETCODE = 1;

    @BindView(R2.id.pass_set_phone)
    EditText passSetPhone;
    @BindView(R2.id.pass_set_phone_code)
    EditText passSetPhoneCode;
    @BindView(R2.id.pass_set_phone_code_get)
    TimeButton passSetPhoneCodeGet;
    @BindView(R2.id.pass_set_phone_new)
    EditText passSetPhoneNew;
    @BindView(R2.id.pass_set_phone_new_confirm)
    EditText passSetPhoneNewConfirm;

    /**
     * Built during activity construction with the no-argument Handler constructor, so it is tied
     * to the main thread's looper. That is what lets handleMessage read passSetPhone after a
     * worker thread posts to it.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PROCESS_GETCODE:
                    String phone = passSetPhone.getText().toString();
                    getVerifyCode(phone, "2");
                    break;
            }
        }
    };

    /**
     * Each of the three paths below (time header present, header absent, exception) formats a time
     * as yyyyMMddHHmm and sends exactly one PROCESS_GETCODE message. A tap therefore always leads
     * to one code request, even when the network lookup fails.
     */
    private void clickCodeBtn() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL("https://www.baidu.com/");
                    URLConnection uc = url.openConnection();
                    uc.connect();
                    // getDate returns the response's Date header in milliseconds, or 0 when the
                    // header is missing, and 0 falls through to the device clock below.
                    long ld = uc.getDate();
                    if (ld != 0) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
                        Date date = new Date(ld);
                        String time = formatter.format(date);
                        TimeHandlerData data = new TimeHandlerData();
                        data.timeString = time;

                        Message m = new Message();
                        m.what = PROCESS_GETCODE;
                        m.obj = data;
                        mHandler.sendMessage(m);
                    } else {

                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
                        Date date = new Date();
                        String time = formatter.format(date);
                        TimeHandlerData data = new TimeHandlerData();
                        data.timeString = time;

                        Message m = new Message();
                        m.what = PROCESS_GETCODE;
                        m.obj = data;
                        mHandler.sendMessage(m);
                    }

                } catch (Exception e) {
                    // Any failure to open or connect falls back to the device clock, the same as
                    // the missing-header case.
                    e.printStackTrace();

                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
                    Date date = new Date();
                    String time = formatter.format(date);
                    TimeHandlerData data = new TimeHandlerData();
                    data.timeString = time;

                    Message m = new Message();
                    m.what = PROCESS_GETCODE;
                    m.obj = data;
                    mHandler.sendMessage(m);
                }
            }
        }).start();
    }

    /**
     * Payload carried in Message.obj; clickCodeBtn fills timeString.
     */
    private class TimeHandlerData {
        public String timeString;
        public String codeString;
    }

    private void getVerifyCode(String relTell, String typeId) {
        // Needs at least 11 characters. It keeps the first three and characters 7 to 10, so
        // 12345678901 gives 123 plus 8901, then appends a fixed suffix before hashing. The
        // 11-length check in onViewClicked guards this; a shorter number would throw here.
        String strSecret = relTell.substring(0, 3) + relTell.substring(7, 11) + "SECRET_SALT";

        String secret = MD5Util.getMd5(strSecret);
        Map<String, String> param = new HashMap<>();
        param.put("secret", secret);
        param.put("telPhone", relTell);
        param.put("typeId", typeId);
        ((MainPresenter) mPresenter).loadDataGet("user", "verifyCode", param);

    }

    private void submitPass() {
        // Validation stops at the first failure: phone exactly 11 characters, code non-empty, new
        // password legal per AppUtils.isLegalPwd, then new and confirm equal.
        if (passSetPhone.getText().toString().length() != 11) {
            toast("\u5bf9\u4e0d\u8d77,\u60a8\u8f93\u5165\u7684\u624b\u673a\u53f7\u7801\u6709\u8bef");
            return;
        }
        if (passSetPhoneCode.getText().toString().length() == 0) {
            toast("\u5bf9\u4e0d\u8d77,\u60a8\u8f93\u5165\u7684\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a!");
            return;
        }
        if (!AppUtils.isLegalPwd(passSetPhoneNew.getText().toString())){
            toast("\u5bc6\u7801\u957f\u5ea6\u4e3a8-16\u4e2a\u5b57\u7b26\u5e76\u4e14\u7531\u6570\u5b57\u6216\u8005\u5b57\u6bcd\u3001\u7279\u6b8a\u7b26\u53f7\u4e24\u79cd\u4ee5\u4e0a\u7ec4\u6210");
            return;
        }
        if (!passSetPhoneNew.getText().toString().equals(passSetPhoneNewConfirm.getText().toString())) {
            toast("\u5bf9\u4e0d\u8d77,\u4e24\u6b21\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4,\u8bf7\u91cd\u65b0\u786e\u8ba4!");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("code", passSetPhoneCode.getText().toString());
        // Sent as the last ten characters of the upper-case MD5 hex, for example positions 22 to
        // 31 of a 32-character digest.
        String pass = MD5Util.getMd5(passSetPhoneNewConfirm.getText().toString()).toUpperCase();
        pass = pass.substring(pass.length() - 10, pass.length());
        param.put("password", pass);
        param.put("telPhone", passSetPhone.getText().toString());
        ((MainPresenter) mPresenter).loadData("user", "password", "forget", param);
    }

    @Override
    protected void loadError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_setting);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.base_color),0);
        ButterKnife.bind(this);
        showMenu("\u5fd8\u8bb0\u5bc6\u7801");
        // Gives the countdown button a reference to the phone field.
        passSetPhoneCodeGet.setEditText(passSetPhone);
        // A caller may pass the phone number as the "tell" extra to prefill the field.
        if (getIntent().getStringExtra("tell") != null) {
            passSetPhone.setText(getIntent().getStringExtra("tell"));
        }
        GlobalTools.setEditTextInhibitInputSpace(passSetPhoneNew);
        GlobalTools.setEditTextInhibitInputSpace(passSetPhoneNewConfirm);

    }

    @OnClick({R2.id.pass_set_phone_code_get, R2.id.et_pass_save})
    public void onViewClicked(View view) {
        // Both clickable views reach this method through the binding and are told apart by id.
        int id = view.getId();
        if (id == R.id.pass_set_phone_code_get) {
            // 获取验证码
            if (passSetPhone.getText().toString().length() != 11) {
                toast("\u60a8\u586b\u5199\u7684\u624b\u673a\u53f7\u7801\u683c\u5f0f\u4e0d\u6b63\u786e!");
                return;
            }
            clickCodeBtn();
        } else if (id == R.id.et_pass_save) {
            submitPass(); // 提交
        }
    }

    @Override
    protected void parseJson(String json, String msgType) throws JSONException {
        if (msgType.equals("verifyCode")) {
            toast("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f!");
            // The countdown starts only after the server replies to verifyCode, not when the
            // button is tapped.
            passSetPhoneCodeGet.startTime(passSetPhoneCodeGet);
        } else {
            toast("\u5bc6\u7801\u4fee\u6539\u6210\u529f!");
            finish();
        }
    }
}
