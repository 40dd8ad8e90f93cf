/*
 * Lets the signed-in user view and edit their profile, and log out. onCreate reads the stored user
 * from the "adminInfo" preferences, then initView wires the buttons, fills the account, project
 * and device labels, and requests the profile from the server. parseJson handles both replies:
 * "info" fills the name, sex and ID inputs, and "update" stores the saved values and closes the
 * screen. mName, mSex and mIdcard are captured when save is clicked and read back when the update
 * reply arrives, so that reply depends on an earlier save click in the same activity instance.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.PublicGetData;
import com.sollator.sdk.response.UpdateResponse;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class MyInfoActivity extends RxBaseNetActivity {

    private EditText my_name_txt, my_idcard_txt;
    private SharedPreferences sp;
    private RadioButton man_Button, woman_Button;
    private Button save_btn;
    /**
     * Values captured at the last save click; the update branch of parseJson copies them into
     * mUserInfo. mSex is only assigned when a radio button is checked, so it keeps its earlier
     * value (null at first) otherwise.
     */
    private String mName, mSex, mIdcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinfo);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        // The same preferences file backs the user lookup, the bind check on save and the keys
        // removed at logout.
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        initView();
    }

    /**
     * Sends a GET to user/info carrying the phone number and login code from the stored user.
     */
    private void getInfo(UserInfo info) {
        if (Common.isNetWorkConnected(this)) {
            Map<String, String> map = new HashMap<>();
            map.put("telPhone", info.telPhone);
            map.put("loginCode", info.loginCode);
            ((MainPresenter) mPresenter).loadDataGet("user", "info", map);
        } else {
            // Offline, no request is made and only the no-network dialog appears.
            Common.showNoNetworkDailog(dialogBuilder, this);
        }
    }

    private void initView() {
        showMenu("个人中心");
        TextView back_img = findViewById(R.id.back_img);
        TextView logout_btn = findViewById(R.id.logout_btn);
        TextView my_account_txt = findViewById(R.id.my_account_txt);
        TextView my_school_txt = findViewById(R.id.my_school_txt);
        TextView my_room_number_txt = findViewById(R.id.my_room_number_txt);
        RelativeLayout room_layout = findViewById(R.id.room_layout);
        LinearLayout save_userinfo_layout = findViewById(R.id.save_userinfo_layout);
        my_name_txt = findViewById(R.id.my_name_txt);
        my_idcard_txt = findViewById(R.id.my_idcard_txt);
        save_btn = findViewById(R.id.save_btn);
        man_Button = findViewById(R.id.man_Button);
        woman_Button = findViewById(R.id.woman_Button);

        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        logout_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出登入
                SharedPreferences.Editor e = sp.edit();
                // Only these three keys are removed; anything else in "adminInfo" stays after
                // logout.
                e.remove("user_phone_num");
                e.remove("user_info");
                e.remove("is_user");
                e.apply();
                Intent intent = new Intent(MyInfoActivity.this, LoginNewActivity.class);
                // Clearing the task leaves the login screen as the only activity, so pressing back
                // there cannot return to this profile.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        // The last used device is only looked up when stored user info exists.
        DeviceInfo di = null;
        if (mUserInfo != null) {
            di = Common.getLastUseDevice(mContext, mUserInfo.telPhone);
            my_account_txt.setText(mUserInfo.telPhone);
            if (TextUtils.isEmpty(mUserInfo.projectName)) {
                my_school_txt.setText(R.string.no_room);
            } else {
                my_school_txt.setText(mUserInfo.projectName);
            }
        }
        // Falls back to the no_room text when there is no last device or its DevName is empty; the
        // empty project name above uses the same string.
        if (di != null && !TextUtils.isEmpty(di.DevName)) {
            my_room_number_txt.setText(di.DevName);
        } else {
            my_room_number_txt.setText(R.string.no_room);
        }
        // The profile is fetched on every open with stored user info, and the reply fills in the
        // name, sex and ID fields through parseJson.
        if (mUserInfo != null) {
            getInfo(mUserInfo);
        }
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is refused for an unbound account, and the user is offered the bind
                // dialog instead.
                if (!Common.isBindAccount(sp)) {
                    showNoBindAccount();
                    return;
                }

                mName = my_name_txt.getText().toString();
                if (man_Button.isChecked()) {
                    mSex = "男";
                } else if (woman_Button.isChecked()) {
                    mSex = "女";
                }
                mIdcard = my_idcard_txt.getText().toString();
                // Checks run in the order name, sex, ID, and only the first missing one is
                // reported: with both name and ID empty, only the name toast shows.
                if (TextUtils.isEmpty(mName)) {
                    Common.showToast(MyInfoActivity.this, getString(R.string.hint_name), Gravity.CENTER);
                    return;
                }
                if (TextUtils.isEmpty(mSex)) {
                    Common.showToast(MyInfoActivity.this, getString(R.string.hint_sex), Gravity.CENTER);
                    return;
                }
                if (TextUtils.isEmpty(mIdcard)) {
                    Common.showToast(MyInfoActivity.this, getString(R.string.please_enter_your_school_number_or_other_certificate_number), Gravity.CENTER);
                    return;
                }
                // The text sent is exactly what was typed, with no trimming, so a name of only
                // spaces passes the empty check.
                updateInfo(mUserInfo, mName, mSex, mIdcard);
            }
        });
    }

    //未绑定账号
    private void showNoBindAccount() {
        // The activity's shared dialogBuilder is reused; isCancelable(false) means the dialog
        // closes only through one of its two buttons.
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage(getString(R.string.no_bind_accout))
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .withButton2Text(getString(R.string.bind))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        // The water capture type is passed to startBleSearchActivity unchanged.
                        startBleSearchActivity(CaptureActivity.CAPTURE_WATER);
                    }
                }).show();
    }

    /**
     * Builds a flat map of profile fields, serializes it with Gson and POSTs it as UTF-8 JSON to
     * user/info under the "update" tag.
     */
    private void updateInfo(UserInfo info, String userName, String userSex, String idcard) {
        if (Common.isNetWorkConnected(this)) {
            Map<String, Object> map = new HashMap<>();
            // Angle brackets are replaced with HTML entities before sending, so "<a>" is sent as
            // "&lt;a&gt;". The stored profile keeps the unescaped text from mIdcard and mName.
            String escapedIdentifier = idcard.replaceAll("<", "&lt;").replaceAll(">", "&gt;");
            map.put("identifier", escapedIdentifier);
            String escapedName = userName.replaceAll("<", "&lt;").replaceAll(">", "&gt;");
            map.put("name", escapedName);
            // Sex, phone, project ID and login code go out as they are, without the bracket
            // escaping used for the name and ID.
            map.put("sex", userSex);
            map.put("telPhone", info.telPhone);
            map.put("projectId", info.projectId);
            map.put("loginCode", info.loginCode);
            String json = new Gson().toJson(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            mPresenter.postJson("user", "info", "update", body);
        } else {
            Common.showNoNetworkDailog(dialogBuilder, this);
        }
    }

    @Override
    protected void parseJson(String json, String actionTag) throws JSONException {
        if (actionTag.equals("info")) {
            Gson gson = new Gson();
            PublicGetData get = gson.fromJson(json, PublicGetData.class);
            // Only errorCode "0" is treated as success; any other code leaves the inputs as they
            // were.
            if (get.errorCode.equals("0")) {
                // The data field of the reply is parsed a second time, this time into a UserInfo.
                UserInfo info = gson.fromJson(get.data, UserInfo.class);
                if (info != null) {
                    // Empty server fields do not clear the inputs, and a sex value other than the
                    // two expected strings leaves both radio buttons unchanged.
                    if (!TextUtils.isEmpty(info.name)) {
                        my_name_txt.setText(info.name);
                    }
                    if (!TextUtils.isEmpty(info.sex)) {
                        if (info.sex.equals("男")) {
                            man_Button.setChecked(true);
                        } else if (info.sex.equals("女")) {
                            woman_Button.setChecked(true);
                        }
                    }
                    if (!TextUtils.isEmpty(info.identifier)) {
                        my_idcard_txt.setText(info.identifier);
                    }
                }
            }
        } else if (actionTag.equals("update")) {
            // The update reply is parsed with fastjson, not Gson as in the info branch; a null
            // result or non-"0" code skips saving and keeps the screen open.
            UpdateResponse response = JSON.parseObject(json, UpdateResponse.class);
            if (response != null && response.getErrorCode().equals("0")) {
                // The in-memory user is updated first, so Common.saveUserInfo writes the new name,
                // sex and ID together with the existing phone, project and login code.
                mUserInfo.identifier = mIdcard;
                mUserInfo.name = mName;
                mUserInfo.sex = mSex;
                Common.saveUserInfo(mContext, mUserInfo);
                Common.showToast(this, "保存成功", Gravity.CENTER);
                // finish is posted 500 ms later instead of being called at once, so the success
                // toast appears before the screen closes.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        }
    }

    @Override
    protected void loadError(int errorNo) {

    }
}
