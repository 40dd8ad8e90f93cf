/*
 * Shows the signed-in user's phone number and linked third-party accounts, and lets the user link,
 * unlink, check notification state or delete the account. Every server call goes through
 * MainPresenter with a parameter map, and every reply comes back in parseJson, keyed by the last
 * path segment as urlType. Alipay linking is a chain: a "sign" request returns auth info, a
 * background thread runs AuthTask, the result is posted to mHandler, and bind sends the openId.
 * Account deletion is also a chain: a password dialog leads to a "check" request, and only a "0"
 * reply triggers the "delete" request. The shared status field carries the linked provider's type
 * from the click to the later bind call and its reply.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.sollator.sdk.databean.WxBindEntity;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.response.BindLoginResponse;
import com.sollator.sdk.response.DataResponse;
import com.sollator.sdk.utils.AuthResult;
import com.sollator.sdk.utils.DensityUtil;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.MD5Util;
import com.sollator.sdk.utils.NotificationsUtils;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.dialog.AlertDialog;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class AccountManagerActivity extends RxBaseNetActivity {

    @BindView(R2.id.a_m_phone)
    TextView aMPhone;
    @BindView(R2.id.a_m_wx_name)
    TextView aMWxName;
    @BindView(R2.id.a_m_zfb_name)
    TextView aMZfbName;
    @BindView(R2.id.a_m_qq_name)
    TextView aMQqName;
    @BindView(R2.id.sb_wx)
    SwitchButton sbWx;
    @BindView(R2.id.sb_zfb)
    SwitchButton sbZfb;
    @BindView(R2.id.sb_qq)
    SwitchButton sbQq;
    @BindView(R2.id.sb_push)
    SwitchButton sbPush;
    @BindView(R2.id.pass_revise)
    RelativeLayout passRevise;

    /**
     * Notification permission state read once in initData; the push switch is always reset to this
     * value.
     */
    private boolean isPush;
    /**
     * status holds the provider type as a numeric string ("1", "2" or "3"), used by both bind and
     * the "bind" reply to choose the typeId and the switch to update.
     */
    private String openId, status;
    /**
     * Receives the Alipay auth result on the main thread, because AuthTask runs on a worker thread
     * and the UI switches must only be touched here.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        @SuppressWarnings("unchecked")
        public boolean handleMessage(Message msg) {
            // 11 is the what value posted by the "sign" branch of parseJson; other messages are
            // ignored.
            if (msg.what == 11) {
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                // Binding goes ahead only when both fields match exactly. Any other result shows a
                // failure toast and turns the Alipay switch back off.
                if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    openId = authResult.getAlipayOpenId();
                    bind(openId);
                } else {
                    Toast.makeText(AccountManagerActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                    sbZfb.setChecked(false);
                }
            }
            // Returning false lets the Handler also run its default handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });

    /**
     * Sends the link request for the provider in status; the reply arrives in parseJson under
     * urlType "bind".
     */
    private void bind(String openId) {
        Map<String, String> map = new HashMap<>();
        map.put("telPhone", mUserInfo.telPhone);
        // Each status from 1 to 3 maps to the same typeId string; any other number leaves typeId
        // out of the request.
        switch (Integer.parseInt(status)) {
            case 1:
                map.put("typeId", "1");
                break;
            case 2:
                map.put("typeId", "2");
                break;
            case 3:
                map.put("typeId", "3");
                break;
        }
        map.put("openId", openId);
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("user", "tripartite", "login", "bind", map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        // ButterKnife.bind must follow setContentView so the views exist; initData must precede
        // initView because initView reads mUserInfo and isPush.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        // Read only here, so a change made in system settings while this screen is open is not
        // reflected until it is recreated.
        isPush = NotificationsUtils.isNotificationEnabled(mContext);
        initWx();
    }

    private void initWx() {
    }

    private void initView() {
        showMenu("账户管理与绑定");
        aMPhone.setText(mUserInfo.telPhone);
        // Also fires the "login" lookup, whose reply only turns the three provider switches on.
        sbPush.setChecked(isPush);
        Map<String, String> map = new HashMap<>();
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("user", "tripartite", "login", map);
    }

    /**
     * The switches arrive here after their checked state has already flipped, so isChecked reports
     * the new state the user asked for.
     */
    @OnClick({R2.id.pass_revise, R2.id.sb_wx, R2.id.sb_zfb, R2.id.sb_qq, R2.id.sb_push, R2.id.account_cancellation_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.pass_revise) {
            startActivity(new Intent(this, PassReviseActivity.class));
        } else if (id == R.id.sb_wx) {
            // The WeChat switch only handles unlinking; switching it on sends no request.
            if (!sbWx.isChecked()) {
                removeBind(1);
            }
        } else if (id == R.id.sb_zfb) {
            // status is set after the sign request is sent, but bind reads it only once the auth
            // result comes back through mHandler on a later main-thread message, by which time it
            // is "3".
            if (sbZfb.isChecked()) {
                getZFBInfoString();
                status = "3";
            } else {
                removeBind(3);
            }
        } else if (id == R.id.sb_qq) {
            if (sbQq.isChecked()) {
                // Switching QQ on only records the status; no request is sent here.
                status = "2";
            } else {
                removeBind(2);
            }
        } else if (id == R.id.sb_push) {
            showNotification();
            // Resets the switch to the stored state, so tapping it never changes its displayed
            // position.
            sbPush.setChecked(isPush);
        } else if (id == R.id.account_cancellation_layout) {//注销账号
            // A positive balance blocks deletion with an explanatory dialog; zero or less goes on
            // to password verification.
            if (mUserInfo.accountMoney > 0) {
                showAlertDialog();
            } else {
                showVerifyDialog();
            }
        }
    }

    private void getZFBInfoString() {
        HashMap<String, String> map = new HashMap<>();
        ((MainPresenter) mPresenter).loadDataGet("user", "aliPay", "auth", "sign", map);
    }

    /**
     * typeId uses the same numbers as status (1, 2 or 3); the reply arrives under urlType
     * "remove".
     */
    private void removeBind(int typeId) {
        Map<String, String> map = new HashMap<>();
        map.put("typeId", String.valueOf(typeId));
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("user", "tripartite", "login", "remove", map);
    }
    //显示对话框
    private void showAlertDialog() {
        final AlertDialog alertDialog = new AlertDialog(this).builder();
        alertDialog.setGone().setTitle("提示")
                .setMsg("账户有余额\n请到“钱包”页面选择“退款申请”-“退\n款并销户”")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                }).show();
    }

    private void showVerifyDialog() {
        // The password field is built in code and placed into the dialog as its custom view.
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        final EditText editText = new EditText(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dip5 = DensityUtil.dip2px(mContext, 5);
        int pad = DensityUtil.dip2px(mContext, 10);
        editText.setLayoutParams(layoutParams);
        editText.setBackground(mContext.getResources().getDrawable(R.drawable.dialog_input_corner_10_bg));
        editText.setHint(getString(R.string.enter_your_login_password));
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setPadding(dip5, pad, dip5, pad);

        dialogBuilder.setCustomView(editText, mContext);
        dialogBuilder.withTitleBackground(9)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .setBottomMessage(getString(R.string.account_cancellation_tips))
                .withButton1Text(getString(R.string.cancel))
                .setButton1Background(R.drawable.shape_btn_corner_5_solid_11a9f5)
                .setButton1TextColor(getResources().getColorStateList(R.color.white))
                .withButton2Text(getString(R.string.sure))
                .setButton2Background(R.drawable.shape_btn_corner_5_solid_eee)
                .setButton2TextColor(getResources().getColorStateList(R.color.color_afafaf))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        // The dialog is dismissed before the check runs; the typed text is read
                        // from editText, which the closure still holds.
                        checkPassword(editText.getText().toString());
                    }
                })
                .show();
    }

    private void showNotification() {
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        dialogBuilder.withTitle(getString(R.string.tips))
                .withMessage(getString(R.string.noticafication_tips))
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

    //校验登录密码
    private void checkPassword(String password) {
        // 对密码取MD5
        Map<String, String> ss = new HashMap<String, String>();
        // The password's MD5 digest is uppercased, and only its last 10 characters are sent. For a
        // 32-character hex digest, substring(22) keeps characters 22 to 31.
        String MD5 = MD5Util.getMd5(password).toUpperCase();// 大写
        ss.put("password", MD5.substring(MD5.length() - 10));
        ss.put("telPhone", mUserInfo.telPhone);
        ss.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("user", "password", "check", ss);
    }
    //执行注销
    private void cancellationAccount(){
        // Reached only after the "check" reply returns errorCode "0"; its own reply is handled
        // under urlType "delete".
        Map<String, String> maps = new HashMap<>();
        maps.put("telPhone", mUserInfo.telPhone);
        maps.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("user", "delete", maps);
    }

    @Override
    protected void parseJson(String result, String urlType) throws JSONException {
        // urlType is the last path segment given to loadData or loadDataGet, so each branch
        // matches one request built above.
        if (urlType.equals("login")) {
            WxBindEntity wxBindLisResponse = new Gson().fromJson(result, WxBindEntity.class);
            // Switches are only turned on here; a provider the server reports as unlinked leaves
            // its switch as it was.
            if (wxBindLisResponse.getData().isWeChatApp()) {
                sbWx.setChecked(true);
            }
            if (wxBindLisResponse.getData().isAliPayApp()) {
                sbZfb.setChecked(true);
            }
            if (wxBindLisResponse.getData().isQqApp()) {
                sbQq.setChecked(true);
            }
        } else if (urlType.equals("bind")) {
            BindLoginResponse response = JSON.parseObject(result, BindLoginResponse.class);
            // A null errorCode is skipped entirely, leaving the switch and the toast unchanged.
            if (response.getErrorCode() != null) {
                if (response.getErrorCode().equals("0")) {
                    switch (Integer.parseInt(status)) {
                        case 1:
                            toast("微信绑定成功!");
                            break;
                        case 2:
                            toast("QQ绑定成功!");
                            break;
                        case 3:
                            toast("支付宝绑定成功!");
                            break;
                    }
                } else {
                    toast(response.getMessage());
                    // On failure, the switch for the provider in status is turned back off so it
                    // matches the server.
                    switch (Integer.parseInt(status)) {
                        case 1:
                            sbWx.setChecked(false);
                            break;
                        case 2:
                            sbQq.setChecked(false);
                            break;
                        case 3:
                            sbZfb.setChecked(false);
                            break;
                    }
                }
            }
        } else if (urlType.equals("sign")) {
            // Non-JSON replies are ignored, and so are replies whose errorCode is not "0", so the
            // Alipay switch stays on without a request in flight.
            if (GlobalTools.isJson(result)) {
                PayLoginInfo payLoginInfo = new Gson().fromJson(result, PayLoginInfo.class);
                if (payLoginInfo.getErrorCode().equals("0")) {
                    final String authInfo = payLoginInfo.getData();
                    // AuthTask.authV2 blocks, so it runs off the main thread, and its result map
                    // is passed back through mHandler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> result = new AuthTask(AccountManagerActivity.this).authV2(authInfo, true);
                            mHandler.sendMessage(mHandler.obtainMessage(11, result));
                        }
                    }).start();
                }
            }
        } else if (urlType.equals("remove")) {
            // Unlike the "bind" branch, this assumes errorCode is non-null.
            BaseEntity authBean = JSON.parseObject(result, BaseEntity.class);
            if (authBean.getErrorCode().equals("0")) {
                toast("解除绑定成功!");
            } else {
                showToast(authBean.getMessage());
            }
        }else if(urlType.equals("check")){
           DataResponse response= JSON.parseObject(result,DataResponse.class);
            if(response.getErrorCode().equals("0")){
                cancellationAccount();
            }else {
                toast(response.getMessage());
            }
        }else if(urlType.equals("delete")){
            DataResponse response= JSON.parseObject(result,DataResponse.class);
            if(response.getErrorCode().equals("0")){
                toast("注销成功");
                // Clearing the stored login info is delayed by 1200 ms, which leaves the success
                // toast on screen first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Common.clearInfo(mContext,sp);
                    }
                },1200);
            }else {
                  // Code "55" shows the same balance dialog as the client-side balance check;
                  // other failures show the server message.
                  if(response.getErrorCode().equals("55")){
                      showAlertDialog();
                  }else {
                      toast(response.getMessage());
                  }
            }
        }
    }

    @Override
    protected void loadError(int errorCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
