/*
 * Shows the details of one refund application and lets the user cancel it. The application arrives
 * as a serialized ApplyRecordingBean extra. After the user profile is loaded from preferences, a
 * detail query is sent, and parseJson fills the screen from the reply. The cancel button sends a
 * second request whose reply also arrives in parseJson, told apart by its type string. On success
 * the screen posts a sticky event and closes.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.ApplyRecordingBean;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.RefundCancelResponse;
import com.sollator.sdk.response.RefundMoneyDetailEntity;
import com.sollator.sdk.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 查询退款
 */

public class RefundMoneyStatusActivity extends RsBaseNetActivity {
    @BindView(R2.id.refund_cancel_btn)
    Button refundCancelBtn;
    @BindView(R2.id.refund_status_2)
    TextView refundStatus2;
    @BindView(R2.id.refund_status_1)
    TextView refundStatus1;
    @BindView(R2.id.refund_status_3)
    TextView refundStatus3;
    @BindView(R2.id.refund_status_4)
    TextView refundStatus4;
    @BindView(R2.id.refund_status_5)
    TextView refundStatus5;
    @BindView(R2.id.refund_status_6)
    TextView refundStatus6;
    @BindView(R2.id.refund_status_dev_layout)
    RelativeLayout refundStatusDevLayout;
    @BindView(R2.id.refund_status_dev)
    TextView refundStatusDev;
    @BindView(R2.id.refund_status_7)
    TextView refundStatus7;
    @BindView(R2.id.refund_money_hint)
    TextView refundMoneyHint;

    /**
     * Read from the intent in initData. Both requests take applicationId and applicationType from
     * it, so it must be set before loadData or submitRefund runs.
     */
    private ApplyRecordingBean recordingBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_money_status);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color),
                0);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        showMenu("退款详情");

    }


    private void initData() {
        if (getIntent().getExtras() != null) {
            recordingBean = (ApplyRecordingBean) getIntent().getExtras().getSerializable("ApplyRecordingBean");
        }

        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);

        loadData();

    }

    private void loadData() {

        Map<String, String> map = new HashMap<>();
        map.put("applicationId", "" + recordingBean.getApplicationId());
        map.put("applicationType", "" + recordingBean.getApplicationType());
        // Unlike the record-list request, telPhone and loginCode go out here as separate
        // parameters.
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("wallet", "application", "detail", map);

    }

    @Override
    protected void loadError() {

    }

    @Override
    protected void parseJson(String result, String type) throws JSONException {
        if (type.equals("detail")) {
            RefundMoneyDetailEntity detailEntity = new Gson().fromJson(result, RefundMoneyDetailEntity.class);
            if (detailEntity.getData() != null) {

                // The amount is shown as its raw value turned into text, with no currency
                // formatting.
                refundStatus1.setText(detailEntity.getData().getRefundAmount() + "");

                // Statuses 1 and 2 share the pending label and keep the cancel button visible.
                // They differ only in the hint: 1 uses a fixed string resource, and 2 uses the
                // server's prompt. Statuses 3 to 5 hide the button, and 4 and 5 also recolour the
                // label. Any other status leaves the label, button and hint unchanged.
                switch (detailEntity.getData().getStatus()) {
                    case 1:
                        refundStatus2.setText("申请审核中");
                        refundCancelBtn.setVisibility(View.VISIBLE);
                        refundMoneyHint.setText(getResources().getString(R.string.money_refund_3));
                        break;
                    case 2:
                        refundStatus2.setText("申请审核中");
                        refundMoneyHint.setText(detailEntity.getData().getPrompt());
                        refundCancelBtn.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        refundStatus2.setText("申请成功");
                        refundMoneyHint.setText(getResources().getString(R.string.money_refund_8));
                        refundCancelBtn.setVisibility(View.GONE);
                        break;
                    case 4:
                        refundStatus2.setText("申请已取消");
                        refundStatus2.setTextColor(getResources().getColor(R.color.shuangse));
                        refundCancelBtn.setVisibility(View.GONE);
                        refundMoneyHint.setText(getResources().getString(R.string.money_refund_6));
                        break;
                    case 5:
                        refundStatus2.setText("申请拒绝");
                        refundStatus2.setTextColor(getResources().getColor(R.color.shuangse));
                        refundCancelBtn.setVisibility(View.GONE);
                        refundMoneyHint.setText(getResources().getString(R.string.rent_recording_3));

                        break;
                }


                String deviceNumber = detailEntity.getData().getDeviceName();
                // The device row appears only for a non-empty device name; both null and empty
                // hide it.
                if (deviceNumber != null && deviceNumber.length() > 0) {
                    refundStatusDevLayout.setVisibility(View.VISIBLE);
                    refundStatusDev.setText(deviceNumber);
                } else {
                    refundStatusDevLayout.setVisibility(View.GONE);
                }


                // Appending an empty string turns each value into text, so a null value shows as
                // the word null.
                refundStatus3.setText(detailEntity.getData().getBankAccount() + "");
                refundStatus4.setText(detailEntity.getData().getName() + "");
                refundStatus5.setText(detailEntity.getData().getPhone() + "");
                refundStatus6.setText(detailEntity.getData().getApplicationDate() + "");
                refundStatus7.setText(detailEntity.getData().getBankName());
            }
        } else if (type.equals("application")) {
            RefundCancelResponse responseJson = new Gson().fromJson(result, RefundCancelResponse.class);
            // An errorCode of 0 marks success. Any other code shows the server's message and keeps
            // the screen open.
            if (responseJson.getErrorCode().equals("0")) {
                toast("取消成功!");
                // Posted as sticky, so an EventBus subscriber that registers later still receives
                // rec-cancel.
                EventBus.getDefault().postSticky("rec-cancel");
                finish();
            } else {
                toast(responseJson.getMessage());
            }
        }


    }


    @OnClick(R.id.refund_cancel_btn)
    public void onViewClicked() {
        submitRefund();
    }

    private void submitRefund() {

        Map<String, String> map = new HashMap<>();
        map.put("applicationId", "" + recordingBean.getApplicationId());
        map.put("applicationType", "" + recordingBean.getApplicationType());
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("wallet", "cancel", "refund", "application", map);

    }
}
