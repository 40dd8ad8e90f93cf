/*
 * Shows a user's three-character usage code and lets them switch it on or off. On creation it
 * takes the code and status from intent extras when TURN_FROM is 0, and otherwise asks the server
 * for them. Both paths fill the digit views and apply toggleColor. A toggle tap sends the opposite
 * of isOn, and isOn flips only when parseJson sees a success reply. A "modify_sucess" EventBus
 * string starts a new query, and the forget link opens CodeSettingActivity with TURN_FROM 200.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.sollator.sdk.response.FindBathCodeResponse;
import com.sollator.sdk.response.OpenOrCloseCodeResponse;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class CodeSettingSucessActivity extends RxBaseNetActivity {

    @BindView(R2.id.code_settting_sucess_split1_v)
    View mSplitView1;
    @BindView(R2.id.code_settting_sucess_split2_v)
    View mSplitView2;
    @BindView(R2.id.code_settting_sucess_add1_tv)
    TextView mAdd1Tv;
    @BindView(R2.id.code_settting_sucess_add2_tv)
    TextView mAdd2Tv;
    @BindView(R2.id.code_settting_sucess_usage_tv)
    TextView mUsageCodeTv;
    @BindView(R2.id.code_settting_sucess_safety_tv)
    TextView mSafetyCodeTv;
    @BindView(R2.id.code_settting_sucess_asterisk_tv)
    TextView mAsteriskTv;
    @BindView(R2.id.code_settting_sucess_code1_tv)
    TextView mCode1Tv;
    @BindView(R2.id.code_settting_sucess_code2_tv)
    TextView mCode2Tv;
    @BindView(R2.id.code_settting_sucess_code3_tv)
    TextView mCode3Tv;
    @BindView(R2.id.code_setting_sucess_forget_tv)
    TextView mForgetTv;
    @BindView(R2.id.code_setting_sucess_forget_layout)
    LinearLayout mForgetLayout;
    @BindView(R2.id.code_settting_sucess_notice_tv)
    TextView mNoticeTv;
    @BindView(R2.id.code_settting_sucess_content_v)
    TextView mContentTv;
    @BindView(R2.id.code_setting_sucess_tg_btn)
    Button mTogglebtn;

    /**
     * Drives toggleColor and is the value openOrCloseCode inverts; it stays true until an intent
     * extra or a server reply sets it.
     */
    private boolean isOn = true;
    /**
     * Displayed only when exactly three characters long, one character per view.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_setting_sucess);
        ButterKnife.bind(this);
        // Registered before initData so a modify_sucess event posted while this screen is open
        // triggers a refresh; paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String type) {
        // Every String event on the default bus reaches this method, and all values other than
        // modify_sucess are ignored.
        if (type.equals("modify_sucess")) {
            //重新查一次
            findBathCode();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @OnClick({R2.id.code_setting_sucess_tg_btn, R2.id.code_setting_sucess_forget_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.code_setting_sucess_tg_btn) {
            openOrCloseCode();
        } else if (id == R.id.code_setting_sucess_forget_layout) {
//忘记验证码
            Intent intent = new Intent(this, CodeSettingActivity.class);
            // 200 is read by CodeSettingActivity; this screen reads TURN_FROM itself in initData,
            // where 0 means the extras are supplied and any other value, including the default 1,
            // means a server query.
            intent.putExtra("TURN_FROM", 200);
            startActivity(intent);

        }
    }

    private void initView() {
        showMenu(getString(R.string.set_usage_code));
    }

    private void initData() {
        // 获取用户信息
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        // mUserInfo must be filled here before findBathCode or openOrCloseCode read its telPhone,
        // projectId and loginCode.
        mUserInfo = Common.getUserInfo(sp);

        //判断数据来源
        int source = getIntent().getIntExtra("TURN_FROM", 1);
        if (source == 0) {
            int useCodeStatus = getIntent().getIntExtra("useCodeStatus", 0);
            String randomCode = getIntent().getStringExtra("randomCode");
            // With no randomCode, isOn keeps its default and toggleColor is skipped, so the views
            // keep their layout styling.
            if (randomCode != null) {
                isOn = useCodeStatus == 1;
                code = randomCode;
                toggleColor(isOn);

                // For example, "482" puts 4, 8 and 2 into the three views; any other length leaves
                // their text unchanged.
                if (code.length() == 3) {
                    mCode1Tv.setText(String.valueOf(code.charAt(0)));
                    mCode2Tv.setText(String.valueOf(code.charAt(1)));
                    mCode3Tv.setText(String.valueOf(code.charAt(2)));
                }
            }
        } else {
            //查一下验证码和开启状态
            findBathCode();
        }
    }

    /**
     * Switches every bound view between the on colours and drawables and a grey off style. The
     * last step disables the forget layout while the code is off, so it can be tapped only when
     * the code is on.
     */
    private void toggleColor(boolean isOn) {
        mTogglebtn.setBackground(getResources().getDrawable(isOn ? R.drawable.code_setting_tg_on : R.drawable.code_setting_tg_off));
        mSplitView1.setBackgroundColor(getResources().getColor(isOn ? R.color.color_11a9f5 : R.color.color_cccccc));
        mSplitView2.setBackgroundColor(getResources().getColor(isOn ? R.color.color_11a9f5 : R.color.color_cccccc));
        mAdd1Tv.setTextColor(getResources().getColor(isOn ? R.color.color_333333 : R.color.color_cccccc));
        mAdd2Tv.setTextColor(getResources().getColor(isOn ? R.color.color_333333 : R.color.color_cccccc));
        mUsageCodeTv.setTextColor(getResources().getColor(isOn ? R.color.color_333333 : R.color.color_cccccc));
        mSafetyCodeTv.setTextColor(getResources().getColor(isOn ? R.color.color_fcdc38 : R.color.color_cccccc));
        mAsteriskTv.setTextColor(getResources().getColor(isOn ? R.color.color_333333 : R.color.color_cccccc));
        mCode1Tv.setTextColor(getResources().getColor(isOn ? R.color.color_fcdc38 : R.color.color_cccccc));
        mCode2Tv.setTextColor(getResources().getColor(isOn ? R.color.color_fcdc38 : R.color.color_cccccc));
        mCode3Tv.setTextColor(getResources().getColor(isOn ? R.color.color_fcdc38 : R.color.color_cccccc));
        mForgetTv.setTextColor(getResources().getColor(isOn ? R.color.color_11a9f5 : R.color.color_cccccc));
        mForgetTv.setCompoundDrawablesWithIntrinsicBounds(isOn ? R.drawable.forget_code_on : R.drawable.forget_code_off, 0, 0, 0);
        mForgetLayout.setBackground(getResources().getDrawable(isOn ? R.drawable.forget_code_bg_corner_5 : R.drawable.forget_code_disable_bg_corner_5));
        mNoticeTv.setTextColor(getResources().getColor(isOn ? R.color.color_11a9f5 : R.color.color_cccccc));
        mContentTv.setTextColor(getResources().getColor(isOn ? R.color.color_999999 : R.color.color_cccccc));
        mForgetLayout.setEnabled(isOn);

    }

    /**
     * 开启关闭验证码
     */
    private void openOrCloseCode() {
        Map<String, String> params = new HashMap<>();
        // Sends the inverse of the current state, e.g. isOn true sends 0; isOn is not touched
        // here, so a failed or rejected request leaves the screen as it was.
        params.put("useCodeStatus", String.valueOf(isOn ? 0 : 1));
        params.put("telPhone", mUserInfo.telPhone);
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("user", "useCode", "status", "update", params);
    }

    /**
     * The reply is handled by the useCode branch of parseJson.
     */
    private void findBathCode() {
        Map<String, String> params = new HashMap<>();
        params.put("telPhone", mUserInfo.telPhone);
        params.put("projectId", String.valueOf(mUserInfo.projectId));
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("user", "useCode", params);
    }


    @Override
    protected void loadError(int resultCode) {
    }

    @Override
    protected void parseJson(String result, String path) throws JSONException {
        // "update" is the final segment passed by openOrCloseCode, and "useCode" is the one passed
        // by findBathCode.
        if (path.equals("update")) {
            OpenOrCloseCodeResponse response = JSON.parseObject(result, OpenOrCloseCodeResponse.class);
            if (response != null) {
                // Only errorCode "0" flips the state. Going from on to off, for example, shows
                // 关闭成功. Any other code shows the server's message and keeps the state.
                if (response.getErrorCode().equals("0")) {
                    isOn = !isOn;
                    toggleColor(isOn);
                    showToast(isOn ? "开启成功" : "关闭成功");
                } else {
                    showToast(response.getMessage());
                }
            }
        } else if (path.equals("useCode")) {
            FindBathCodeResponse response = JSON.parseObject(result, FindBathCodeResponse.class);
            // A non-zero error code or missing data is dropped silently; otherwise the handling
            // matches the intent-extra path in initData.
            if (response != null && response.getErrorCode().equals("0")
                    && response.getData() != null) {
                int useCodeStatus = response.getData().getUseCodeStatus();
                String randomCode = response.getData().getRandomCode();
                if (randomCode != null) {
                    isOn = useCodeStatus == 1;
                    code = randomCode;
                    toggleColor(isOn);
                    if (code.length() == 3) {
                        mCode1Tv.setText(String.valueOf(code.charAt(0)));
                        mCode2Tv.setText(String.valueOf(code.charAt(1)));
                        mCode3Tv.setText(String.valueOf(code.charAt(2)));
                    }
                }
            }
        }
    }
}
