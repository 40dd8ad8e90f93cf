/*
 * Runs the signed-in user's "my" screen. It reads the cached user and bind flag from the inherited
 * preferences sp, fills the header texts and sends each row tap either straight to another
 * activity or, for the profile, bill, code-setting and card rows, through a bind check or a server
 * request. Requests go out through MainPresenter.loadDataGet, and their bodies come back to
 * parseJson, which branches on "phone", "useCode" or "info" to fill the contact list or open the
 * next screen. Tapping a contact number stores it in tellPhone; applyPermission, then
 * onRequestPermissionsResult if needed, then showPhoneDailog ask for CALL_PHONE and confirm the
 * call. Logout clears the per-user preference keys and restarts at the login activity in a fresh
 * task.
 */
package com.sollator.sdk.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.base.RxBaseNetFragment;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.PhoneBean;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.response.FindBathCodeResponse;
import com.sollator.sdk.response.PhoneResponse;
import com.sollator.sdk.response.PublicGetData;
import com.sollator.sdk.ui.AboutActivity;
import com.sollator.sdk.ui.AccountManagerActivity;
import com.sollator.sdk.ui.CardBindSucessActivity;
import com.sollator.sdk.ui.CardScanActivity;
import com.sollator.sdk.ui.CodeSettingActivity;
import com.sollator.sdk.ui.CodeSettingSucessActivity;
import com.sollator.sdk.ui.GuideHtmlActivity;
import com.sollator.sdk.ui.LoginNewActivity;
import com.sollator.sdk.ui.MyApplyRecordingActivity;
import com.sollator.sdk.ui.MyBillInfoActivity;
import com.sollator.sdk.ui.MyInfoActivity;
import com.sollator.sdk.ui.MyRentActivity;
import com.sollator.sdk.utils.AppPreference;
import com.sollator.sdk.widget.CircleImageView;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.dialog.ActionSheetDialog;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Both confirmation dialogs reuse the one inherited dialogBuilder, so each call sets the title,
 * message, effect and both buttons again before showing it.
 */
public class MyFragment extends RxBaseNetFragment implements View.OnClickListener {
    private CircleImageView icon;
    private Button loginOut_btn;
    private RelativeLayout my_rent_layout;
    private RelativeLayout my_record_layout;
    private TextView my_quzhi_layout;
    private RelativeLayout my_bill_layout;
    private RelativeLayout my_card_binding;
    private RelativeLayout my_operation_layout;
    private RelativeLayout my_about_layout;
    private RelativeLayout my_account_layout;
    private RelativeLayout my_code_setting;

    private TextView title_txt;
    private TextView my_quzhi_account_txt;
    private TextView my_quzhi_address_txt;

    private LinearLayout contact_us_layout;
    private LinearLayout telPhone_layout;

    /**
     * Set only from the SELECTED_PHOTOS extra of a result with request code 233 and RESULT_OK.
     */
    private ArrayList<String> photos;

    private UserInfo mUserInfo;// 用户信息

    /**
     * The list from the last successful "phone" response. showSelectPhone builds its labels in the
     * same order, so the tapped item index maps straight back into this list.
     */
    private List<PhoneBean> phoneBeans;
    /**
     * Used as a flag: only 0 and 1 are ever stored.
     */
    private int phoneListLoaded = 0;

    /**
     * Carries the chosen number across the asynchronous permission request, because
     * onRequestPermissionsResult receives no number of its own.
     */
    private String tellPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my;
    }

    @Override
    protected void initLayout() {
        super.initLayout();
        // phoneListLoaded is set to 1 only after a "phone" response with errorCode "0" has been handled.
        // Until then, each initLayout call reloads the user and asks for the phone list again.
        // After a successful response it stops asking, so the same numbers are not appended to
        // telPhone_layout a second time.
        if (phoneListLoaded == 0) {
            // The bind flag is reloaded together with the user, so the checks in onClick see the
            // current cached state.
            mBindAccount = Common.isBindAccount(sp);
            mUserInfo = Common.getUserInfo(sp);
            // A user with projectId 0 gets neither the project name nor the phone request, and
            // phoneListLoaded stays 0, so a later call tries again.
            if (null != mUserInfo && mUserInfo.projectId != 0) {
                my_quzhi_address_txt.setText(mUserInfo.projectName);
                getPhone();
            }
        }
    }

    @Override
    protected void initData() {
        // Loads the cached user and bind flag from sp into the fields that the click handlers and
        // request builders read.
        mUserInfo = Common.getUserInfo(sp);
        mBindAccount = Common.isBindAccount(sp);
    }

    @Override
    protected void initView() {
        icon = (CircleImageView) mView.findViewById(R.id.my_quzhi_img);
        title_txt = (TextView) mView.findViewById(R.id.title_txt);
        loginOut_btn = (Button) mView.findViewById(R.id.loginOut_btn);
        my_quzhi_layout = (TextView) mView.findViewById(R.id.my_quzhi_layout);
        my_bill_layout = (RelativeLayout) mView.findViewById(R.id.my_bill_layout);
        my_code_setting = (RelativeLayout) mView.findViewById(R.id.my_code_setting_layout);
        my_card_binding = (RelativeLayout) mView.findViewById(R.id.my_card_binding_layout);
        my_operation_layout = (RelativeLayout) mView.findViewById(R.id.my_operation_layout);
        my_about_layout = (RelativeLayout) mView.findViewById(R.id.my_about_layout);
        contact_us_layout = (LinearLayout) mView.findViewById(R.id.my_contact_us_layout);
        telPhone_layout = (LinearLayout) mView.findViewById(R.id.my_telPhone_layout);
        my_quzhi_account_txt = (TextView) mView.findViewById(R.id.my_quzhi_account_txt);
        my_quzhi_address_txt = (TextView) mView.findViewById(R.id.my_quzhi_address_txt);
        my_rent_layout = (RelativeLayout) mView.findViewById(R.id.my_rent_layout);
        my_record_layout = (RelativeLayout) mView.findViewById(R.id.my_record_layout);
        my_account_layout = (RelativeLayout) mView.findViewById(R.id.my_account_layout);
        // Every clickable row and the avatar register this fragment as their listener, so onClick
        // dispatches on the view id.
        icon.setOnClickListener(this);
        my_rent_layout.setOnClickListener(this);
        my_record_layout.setOnClickListener(this);
        my_quzhi_layout.setOnClickListener(this);
        my_bill_layout.setOnClickListener(this);
        my_code_setting.setOnClickListener(this);
        my_card_binding.setOnClickListener(this);
        my_operation_layout.setOnClickListener(this);
        my_about_layout.setOnClickListener(this);
        loginOut_btn.setOnClickListener(this);
        telPhone_layout.setOnClickListener(this);
        my_account_layout.setOnClickListener(this);
        title_txt.setText("我的");
        // The account line shows the cached user's phone number.
        my_quzhi_account_txt.setText(mUserInfo.telPhone);
    }

    @Override
    public void onClick(View v) {
        // The ids are tested in an if-else chain, and an id that is not listed does nothing.
        if (v.getId() == R.id.my_quzhi_layout) {
            //显示出来用户信息页面
            if (!mBindAccount) {
                showNoBindAccount();
            } else {
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
            }
        } else if (v.getId() == R.id.my_account_layout) {
            startActivity(new Intent(getActivity(), AccountManagerActivity.class));
        } else if (v.getId() == R.id.my_bill_layout) {
            //显示出来账单页面
            if (mBindAccount) {
                startActivity(new Intent(getActivity(), MyBillInfoActivity.class));
            } else {
                showBindDialog();//显示绑定账号框
            }
        } else if (v.getId() == R.id.my_rent_layout) {
            //租赁申请
            if (TextUtils.isEmpty(mUserInfo.name)) {
                Toast.makeText(getActivity(), "请完善个人资料后再进行租赁申请", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Skipped when the screen has been left and the fragment has no activity.
                        if (getActivity() != null) {
                            startActivity(new Intent(getActivity(), MyInfoActivity.class));
                        }
                    }
                }, 1000);
            } else {
                startActivity(new Intent(getActivity(), MyRentActivity.class));
            }
        } else if (v.getId() == R.id.my_record_layout) {
            //申请记录
            startActivity(new Intent(getActivity(), MyApplyRecordingActivity.class));
        } else if (v.getId() == R.id.my_code_setting_layout) {
            //显示出来练码设置页面
            if (mBindAccount) {
                // The server reply decides which code screen opens; see the "useCode" branch of
                // parseJson.
                findBathCode();
            } else {
                showBindDialog();//显示绑定账号框
            }
        } else if (v.getId() == R.id.my_card_binding_layout) {
            //显示出来绑卡页面
            getUserInfo();
        } else if (v.getId() == R.id.my_operation_layout) {
            //操作指南
            startActivity(new Intent(getActivity(), GuideHtmlActivity.class));
        } else if (v.getId() == R.id.my_about_layout) {
            //关于软件
            startActivity(new Intent(getActivity(), AboutActivity.class));
        } else if (v.getId() == R.id.my_telPhone_layout) {
            // The number picker opens only after a successful phone load with at least one entry;
            // before that, taps are ignored.
            if (phoneBeans != null && phoneBeans.size() > 0)
                showSelectPhone();
        } else if (v.getId() == R.id.loginOut_btn) {
            //退出
            SharedPreferences.Editor mEditor = sp.edit();
            // Removals on an editor take effect only at apply, so the Common.getUserPhone(sp)
            // calls below still see the stored preferences unchanged while the per-phone key names
            // are built.
            mEditor.remove("user_phone_num");
            mEditor.remove("user_info");
            mEditor.remove("is_user");
            mEditor.remove("user_brathe" + Common.getUserPhone(sp));
            mEditor.remove("user_washing" + Common.getUserPhone(sp));
            mEditor.remove("user_air" + Common.getUserPhone(sp));
            mEditor.remove("user_drink" + Common.getUserPhone(sp));
            mEditor.remove("last_use_device" + Common.getUserPhone(sp));
            mEditor.apply();
            AppPreference.getInstance().deleteDeciveBindInfo();
            Intent intent = new Intent(getActivity(), LoginNewActivity.class);
            // NEW_TASK together with CLEAR_TASK drops the existing back stack, and finishing the
            // host activity keeps Back from returning to this signed-out screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 233 with RESULT_OK and non-null data sets photos; any other result leaves
        // it as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 233) {
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");

                }
            }
        }
    }

    @Override
    protected void loadError() {

    }

    /**
     * 提示未绑定账号
     */
    private void showNoBindAccount() {
        // The dialog is not cancelable, so it closes only through one of its two buttons.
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
                        // Starts the inherited scan flow in its water capture mode to bind an
                        // account.
                        startBleSearchActivity(CaptureActivity.CAPTURE_WATER);
                    }
                })
                .show();

    }

    /**
     * 查询我的练码 (手机号+项目id)
     */
    private void findBathCode() {
        // Sends phone, project id and login code. The "useCode" branch of parseJson handles the
        // reply.
        Map<String, String> map = new HashMap<>();
        map.put("telPhone", mUserInfo.telPhone);
        map.put("projectId", String.valueOf(mUserInfo.projectId));
        map.put("loginCode",mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("user", "useCode", map);
    }

    /**
     * 从服务器获取电话号码
     */
    private void getPhone() {
        // The phone list is requested per project. The reply goes to the "phone" branch of
        // parseJson, which sets phoneListLoaded.
        Map<String, String> map = new HashMap<>();
        map.put("projectId", String.valueOf(mUserInfo.projectId));
        map.put("loginCode",mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("user", "server", "phone", map);
    }

    /**
     * 查询我的信息
     */
    private void getUserInfo() {
        // The reply goes to the "info" branch of parseJson, which opens either the card scan
        // screen or the bind success screen.
        Map<String, String> map = new HashMap<>();
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode",mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("user", "info", map);
    }

    /**
     * 拨打电话确认框
     */
    private void showPhoneDailog(final String phone) {
        // The message is the number placed between two string resources.
        String message = getString(R.string.phone_tips1) + phone + getString(R.string.phone_tips2);
        dialogBuilder.withTitle(getString(R.string.tips))
                .withMessage(message)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .withButton2Text(getString(R.string.sure))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // ACTION_CALL places the call at once without the system dialer's own
                        // confirmation, so it needs the CALL_PHONE permission, and this dialog is
                        // the user's only chance to back out.
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                        dialogBuilder.dismiss();
                    }
                })
                .show();

    }


    private void showSelectPhone() {
        // Each label is the bare number when the remark is empty, otherwise remark, ASCII colon
        // and number; for example, remark "Desk" and number "100" give "Desk:100".
        CharSequence[] phoneStr = new CharSequence[phoneBeans.size()];
        for (int i = 0; i < phoneBeans.size(); i++) {
            if (TextUtils.isEmpty(phoneBeans.get(i).getRemark())) {
                phoneStr[i] = String.format("%s", phoneBeans.get(i).getTelPhone());
            } else {
                phoneStr[i] = String.format("%s:%s", phoneBeans.get(i).getRemark(), phoneBeans.get(i).getTelPhone());
            }
        }
        new ActionSheetDialog.ActionSheetBuilder(mContext, R.style.ActionSheetDialogBase_SampleStyle).setItems(phoneStr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the position in phoneStr, which matches the same index in phoneBeans.
                tellPhone = phoneBeans.get(which).getTelPhone();
                applyPermission();
            }
        }).setTitle("请选择拨打的电话").setCancelable(true).create().show();

    }

    /**
     * CALL_PHONE is the only permission listed, so the loop and the result check each cover that
     * one permission.
     */
    private String[] allpermissions = {Manifest.permission.CALL_PHONE};

    public void applyPermission() {
        // Below API 23, permissions are granted at install time, so the confirmation dialog is
        // shown straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isNeedRequest = false; //是否需要向用户请求权限
            //遍历每一个申请的权限，检查是否都已授权
            for (int i = 0; i < allpermissions.length; i++) {
                // The flag is set if any listed permission is missing. The loop does not break
                // early, but the outcome is the same.
                if (ContextCompat.checkSelfPermission(getActivity(), allpermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    isNeedRequest = true;
                }
            }
            //申请权限，字符串数组内是一个或多个要申请的权限，1是申请权限结果的返回参数，在onRequestPermissionsResult可以得知申请结果
            if (isNeedRequest) {
                // Request code 1. The grant result comes back to this fragment, whose
                // onRequestPermissionsResult does not check the code.
                requestPermissions(allpermissions, 1);
            } else {
                showPhoneDailog(tellPhone);
            }
        } else {
            showPhoneDailog(tellPhone);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission ends the flow silently, with no message. An empty grantResults
        // array passes the loop and shows the dialog.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//选择了“禁止”
                return;
            }
        }
        // 申请权限都已经通过了的相应代码
        showPhoneDailog(tellPhone);
    }

    @Override
    protected void parseJson(String msgBody, String PATH) throws JSONException {
        Intent intent = null;
        if (PATH.equals("phone")) {
            // Replies are parsed with fastjson here, while the "info" branch also uses Gson.
            PhoneResponse bean = JSON.parseObject(msgBody, PhoneResponse.class);
            // A nonzero error code leaves phoneListLoaded at 0, so the next initLayout asks again.
            if (bean.getErrorCode().equals("0")) {
                phoneListLoaded = 1;

                phoneBeans = bean.getData();

                if (phoneBeans != null && phoneBeans.size() > 0) {
                    // The list is also saved through Common.savePhones, and the contact section,
                    // hidden until now, is made visible.
                    Common.savePhones(mContext, phoneBeans);
                    contact_us_layout.setVisibility(View.VISIBLE);
                    for (PhoneBean s : phoneBeans) {
                        TextView tv = new TextView(mContext);
                        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
                        // setMargins takes raw pixels, so the 5 px top gap changes size with
                        // screen density, while the text size is set in sp.
                        params.setMargins(0, 5, 0, 0);
                        tv.setLayoutParams(params);
                        tv.setTextColor(getResources().getColor(R.color.color_666666));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        // This label uses a full-width colon, unlike the ASCII colon in the
                        // showSelectPhone picker.
                        tv.setText(TextUtils.isEmpty(s.getRemark()) ? String.format("%s", s.getTelPhone()) : String.format("%s：%s", s.getRemark(), s.getTelPhone()));
                        telPhone_layout.addView(tv);
                    }
                }
            }
        } else if (PATH.equals("useCode")) {

            FindBathCodeResponse entity = JSON.parseObject(msgBody, FindBathCodeResponse.class);
            // An error code other than "0", or a missing data object, opens nothing.
            if (entity.getErrorCode().equals("0") && entity.getData() != null) {
                // A nonempty randomCode means a code already exists, so the success screen opens
                // with its status, the code and TURN_FROM 0. Otherwise the setup screen opens.
                if (!TextUtils.isEmpty(entity.getData().getRandomCode())) {
                    intent = new Intent(getActivity(), CodeSettingSucessActivity.class);
                    intent.putExtra("useCodeStatus", entity.getData().getUseCodeStatus());
                    intent.putExtra("randomCode", entity.getData().getRandomCode());
                    intent.putExtra("TURN_FROM", 0);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), CodeSettingActivity.class);
                    startActivity(intent);
                }

            }
        } else if (PATH.equals("info")) {
            BaseEntity baseEntity = JSON.parseObject(msgBody, BaseEntity.class);
            // Error code "2" goes straight to card scanning without reading any user data.
            if (baseEntity.getErrorCode().equals("2")) {
                intent = new Intent(getActivity(), CardScanActivity.class);
                startActivity(intent);
            } else {
                // For other codes the same body is parsed a second time with Gson, and only code
                // "0" goes on to read data.
                PublicGetData pg = new Gson().fromJson(msgBody, PublicGetData.class);
                if (pg.errorCode.equals("0")) {
                    // The parsed user replaces mUserInfo and is saved through Common.saveUserInfo,
                    // so onResume and later requests use it.
                    mUserInfo = new Gson().fromJson(pg.data, UserInfo.class);
                    if (mUserInfo != null) {
                        Common.saveUserInfo(mContext, mUserInfo);
                        // isCard 0 opens card scanning; any other value opens the bind success
                        // screen.
                        if (mUserInfo.isCard == 0) {
                            intent = new Intent(getActivity(), CardScanActivity.class);
                        } else {
                            intent = new Intent(getActivity(), CardBindSucessActivity.class);
                        }
                        startActivity(intent);
                    }
                }

            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is reloaded on every resume, so changes saved by the profile or info screens
        // are picked up.
        mUserInfo = Common.getUserInfo(sp);
        // If any of name, sex or identifier is empty, the row reads "未完善"; only when all three are
        // set does it read "编辑资料".
        if (TextUtils.isEmpty(mUserInfo.name) || TextUtils.isEmpty(mUserInfo.sex) || TextUtils.isEmpty(mUserInfo.identifier)) {
            my_quzhi_layout.setText("未完善");
        } else {
            my_quzhi_layout.setText("编辑资料");
        }
    }
}
