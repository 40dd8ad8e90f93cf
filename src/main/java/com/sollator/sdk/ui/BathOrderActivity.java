/*
 * Shows the device status of one bathhouse and books a place in it for the logged-in user.
 * onCreate binds the views, loads the user from the adminInfo preferences and the bathroom id and
 * name from the intent, and requests the device list. parseJson handles every server reply, keyed
 * by type: listAndRank fills the grid and the status counters, earlyWarningMoney checks the
 * balance, and booking handles the booking result. Pressing the button locks it behind a short
 * countdown, checks the balance, and then books either directly or from the low-balance dialog.
 * All dialogs reuse the single inherited dialogBuilder.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.adapter.BathDeviceAdapter;
import com.sollator.sdk.adapter.BathOrderPopAdapter;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.BathDeviceInfo;
import com.sollator.sdk.databean.BookInfo;
import com.sollator.sdk.databean.OrderMoneyBean;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.AppointmentBathCodeResponse;
import com.sollator.sdk.response.FindBathWaterMeterResponse;
import com.sollator.sdk.utils.DestroyActivityUtil;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.MyGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

/**
 * 公共热水详情
 */
public class BathOrderActivity extends RxBaseNetActivity {
    @BindView(R2.id.bath_order_dev_status_1)
    TextView bathOrderDevStatus1;
    @BindView(R2.id.bath_order_dev_status_2)
    TextView bathOrderDevStatus2;
    @BindView(R2.id.bath_order_dev_status_3)
    TextView bathOrderDevStatus3;
    @BindView(R2.id.bath_order_gv)
    MyGridView bathOrderGv;
    @BindView(R2.id.bath_order_btn)
    Button bathOrderBtn;
    /**
     * Defaults to 0 when the intent carries no BATHROOM_ID, and that 0 is still sent in both the
     * listing and the booking requests.
     */
    private int mBathroomId;
    private String mBathroomName;
    /**
     * Replaced by each listAndRank reply, but passed to the adapter only when it is non-empty.
     */
    private List<BathDeviceInfo> devList;
    private BathDeviceAdapter bathDeviceAdapter;//澡堂设备列表信息
    private BathOrderPopAdapter areaInfoAdapter;
    // 预约后按钮短暂禁用并显示倒计时
    private CountDownTimer mTimer = new CountDownTimer(4050, 1000) {

        // The first tick comes right after start with just under 4050 ms left, so 4049/1000 - 1
        // gives 3. Later ticks give 2, 1 and then 0 at about 1050 ms, so the label counts 3s, 2s,
        // 1s, 0s.
        public void onTick(long millisUntilFinished) {
            // The button is disabled on every tick, so it stays locked even if a reply re-enables
            // it during the countdown.
            bathOrderBtn.setEnabled(false);
            long secondsLeft = (millisUntilFinished / 1000) - 1;
            // A late tick with under 1000 ms left would give -1, so it keeps the previous label
            // instead.
            if (secondsLeft >= 0) {
                bathOrderBtn.setText(String.format("%ds预约", secondsLeft));
            }

        }

        // Restores the button whatever the balance or booking reply was.
        public void onFinish() {
            bathOrderBtn.setEnabled(true);
            bathOrderBtn.setText("预约");
        }
    };

    /**
     * 查询后付费余额，以此判断余额不足是否可以使用
     */
    private void getLowOrderMoney() {
        // The reply is handled by the earlyWarningMoney branch of parseJson, which decides whether
        // booking goes ahead.
        Map<String, String> params = new HashMap<>();
        params.put("telPhone", mUserInfo.telPhone);
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("device", "bath", "earlyWarningMoney", params);
    }

    /**
     * mUserInfo must be loaded before queryDevOrderInfo, which reads its phone and login code. The
     * adapter is attached empty and is filled when the reply arrives.
     */
    private void initData() {
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        Intent intent = getIntent();
        mBathroomId = intent.getIntExtra("BATHROOM_ID", 0);
        mBathroomName = intent.getStringExtra("BATHROOM_NAME");
        areaInfoAdapter = new BathOrderPopAdapter(this);
        bathDeviceAdapter = new BathDeviceAdapter(this);
        bathOrderGv.setAdapter(bathDeviceAdapter);
        queryDevOrderInfo(mBathroomId);
    }

    /**
     * The title menu is shown only when a non-empty bathroom name was passed.
     */
    private void initView() {
        if(!TextUtils.isEmpty(mBathroomName)){
            showMenu(mBathroomName);
        }
    }

    /**
     * Sends the bathroom id with the user credentials. The reply is parsed under listAndRank.
     */
    private void queryDevOrderInfo(int bathroomId) {
        Map<String, String> params = new HashMap<>();
        params.put("bathroomId", String.valueOf(bathroomId));
        params.put("telPhone", mUserInfo.telPhone);
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("device", "bath", "listAndRank", params);
    }

    @Override
    protected void parseJson(String result, String type) throws JSONException {
        // Type keys that match none of the three branches are ignored.
        if (type.equals("listAndRank")) {
            FindBathWaterMeterResponse response = JSON.parseObject(result, FindBathWaterMeterResponse.class);
            // With no response or no data, a toast is shown and the grid and counters keep what
            // they showed before.
            if (response == null || response.getData() == null) {
                showToast(getString(R.string.no_data));
                return;
            } else {
                devList = response.getData().getBathList();
                // An empty or missing list leaves the previous grid contents and the button state
                // as they were. This is the only place the button is enabled outside the timer.
                if (devList != null && !devList.isEmpty()) {
                    bathDeviceAdapter.setList(devList);
                    bathDeviceAdapter.notifyDataSetChanged();
                    bathOrderBtn.setEnabled(true);
                }
                BookInfo bookInfo = response.getData().getBookInfo();
                if(bookInfo != null) {
                    // The spare and booked counts use %d, but the in-use count uses %s, so it
                    // accepts any type the getter returns.
                    bathOrderDevStatus1.setText(String.format(Locale.getDefault(),"空闲:%d台",bookInfo.getSpareNumber()));
                    bathOrderDevStatus2.setText(String.format(Locale.getDefault(),"使用中:%s台",bookInfo.getUsingNumber()));
                    bathOrderDevStatus3.setText(String.format(Locale.getDefault(),"已预约:%d台",bookInfo.getBookingNumber()));
                }
            }
        } else if (type.equals("earlyWarningMoney")) {
            OrderMoneyBean orderMoneyBean = new Gson().fromJson(result, OrderMoneyBean.class);
            int errorCode = Integer.parseInt(orderMoneyBean.getErrorCode());
            // Codes other than 0 and 132 do nothing; the countdown still re-enables the button.
            switch (errorCode) {
                case 0:
                    // 0 means the balance is acceptable, so booking starts without a prompt.
                    submitOrderInfo();
                    break;
                case 132:
                    // 132 offers a choice: continue books anyway, and recharge opens the recharge
                    // screen instead.
                    showLowBalanceDialog(orderMoneyBean.getMessage(), "继续", "充值");
                    break;
                default:
                    break;
            }

        } else if (type.equals("booking")) {
            AppointmentBathCodeResponse bookingResponse = JSON.parseObject(result, AppointmentBathCodeResponse.class);
            if (bookingResponse != null) {
                // On success the booking info screen opens, and both the activity registered as
                // PublicBathChoseActivity and this one close, so back does not return to the
                // selection flow.
                if (bookingResponse.getErrorCode().equals("0")) {
                    startActivity(new Intent(mContext, BathOrderInfoActivity.class));
                    DestroyActivityUtil.destoryActivity("PublicBathChoseActivity");
                    finish();
                } else if (bookingResponse.getErrorCode().equals("131")) {
                    // 131 means no free place, which gets a single-button notice.
                    showBathFullDialog("澡位已满,请稍后重试", "取消");
                } else if (bookingResponse.getErrorCode().equals("134")) {
                    // 134 offers to open the screen for setting a usage code.
                    showCodeNotSetDialog("使用码未设置，使用设备需设置使用码", "取消", "设置使用码");
                } else if (bookingResponse.getErrorCode().equals("135")) {
                    // 135 uses the three-argument overload, which offers to enable the code.
                    showCodeNotEnabledDialog("使用码未开启，使用设备需开启使用码", "取消", "开启使用码");
                } else if (bookingResponse.getErrorCode().equals("136")) {
                    // 136 uses the two-argument overload, which only has a dismiss button, because
                    // booking is blocked for that day.
                    showCodeNotEnabledDialog("使用码在有效期内未使用且没取消预约，当天不能再次预约使用", "确定");
                } else {
                    // Any other code shows the server's own message.
                    showToast(bookingResponse.getMessage());
                }
            }
        }
    }

    @Override
    protected void loadError(int errorCode) {

    }

    /**
     * Like the other dialog helpers, this one returns silently when no dialogBuilder exists.
     * Because it is not cancelable, the single button is the only way out.
     */
    private void showBathFullDialog(String msg, String button2Text) {
        if (dialogBuilder == null)
            return;
        dialogBuilder
                .withTitle("")
                .withTitleBackground(4)
                .withMessage(msg)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton2Text(button2Text)
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }

    /**
     * Background style 1 sets this apart from the code dialogs, which use 7.
     */
    private void showLowBalanceDialog(String msg, String button1Text, String button2Text) {
        if (dialogBuilder == null)
            return;
        dialogBuilder
                .withTitle("")
                .withTitleBackground(1)
                .withMessage(msg)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(button1Text)
                .withButton2Text(button2Text)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        // The dialog is dismissed before booking so the builder is free for any
                        // dialog the booking reply opens.
                        submitOrderInfo();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        startActivity(new Intent(mContext, RechageActivity.class));
                    }
                })
                .setImageClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the image closes the dialog without booking or recharging.
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }

    private void showCodeNotSetDialog(String msg, String button1Text, String button2Text) {
        if (dialogBuilder == null)
            return;
        dialogBuilder
                .withTitle("")
                .withTitleBackground(7)
                .withMessage(msg)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(button1Text)
                .withButton2Text(button2Text)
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
                        startActivity(new Intent(mContext, CodeSettingActivity.class));
                    }
                })
                .show();
    }

    /**
     * Unlike the two-argument overload, this one adds a second button that opens
     * CodeSettingSucessActivity.
     */
    private void showCodeNotEnabledDialog(String msg, String button1Text, String button2Text) {
        if (dialogBuilder == null)
            return;
        dialogBuilder
                .withTitle("")
                .withTitleBackground(7)
                .withMessage(msg)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(button1Text)
                .withButton2Text(button2Text)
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
                        startActivity(new Intent(mContext, CodeSettingSucessActivity.class));
                    }
                })
                .show();
    }
    /**
     * Single-button overload for the case where the user can only acknowledge.
     */
    private void showCodeNotEnabledDialog(String msg, String button2Text) {
        if (dialogBuilder == null)
            return;
        dialogBuilder
                .withTitle("")
                .withTitleBackground(7)
                .withMessage(msg)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton2Text(button2Text)
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }

    /**
     * Uses loadData, while the two queries use loadDataGet. The reply is parsed under the booking
     * type.
     */
    private void submitOrderInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("telPhone", mUserInfo.telPhone);
        params.put("bathroomId", String.valueOf(mBathroomId));
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("device", "bath", "booking", params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bath_order);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        // Binding must come before initData, which sets the adapter on bathOrderGv.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from touching the button after destroy.
        if (mTimer != null)
            mTimer.cancel();
    }

    @OnClick(R2.id.bath_order_btn)
    public void onViewClicked(View view) {
        // The timer starts before the balance request, so the button stays locked for about four
        // seconds whatever the reply.
        if (view.getId() == R.id.bath_order_btn) {
            mTimer.start();
            getLowOrderMoney();
        }
    }
}
