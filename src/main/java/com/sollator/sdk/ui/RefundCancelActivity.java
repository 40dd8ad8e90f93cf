/*
 * Lets the user cancel a pending refund whose record arrives in the intent extras as a
 * Serializable under "RecordListBean". onCreate sets the layout and binds the ButterKnife views
 * before intData fills them and loads the user info from the "adminInfo" preferences into the
 * inherited sp and mUserInfo fields. The button sends a "refundCancel" request through the
 * inherited presenter with the account, project, typed reason and login code. parseJson, called
 * with the reply, shows a success toast and closes the screen.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollator.sdk.R;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.RecordListBean;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 退款取消页面
 */
public class RefundCancelActivity extends RsBaseNetActivity {
    private RecordListBean recordListBean;

    @BindView(R.id.refund_recording_title)
    TextView refundRecordingTitle;
    @BindView(R.id.refund_recording_time)
    TextView refundRecordingTime;
    @BindView(R.id.refund_cancel_money)
    TextView refundCancelMoney;
    @BindView(R.id.refund_recording_et)
    EditText refundRecordingEt;
    @BindView(R.id.refund_cancel_btn)
    Button refundCancelBtn;

    /**
     * intent 传入数据初始化
     */
    private void intData() {
        showMenu("取消申请");
        if (getIntent().getExtras() != null) {
            // Callers must put the record in the extras, because the lines below read
            // recordListBean without a null check.
            recordListBean = (RecordListBean) getIntent().getExtras().getSerializable("RecordListBean");
        }
        refundRecordingTitle.setText("退款待处理");
        refundCancelMoney.setText("￥ " + recordListBean.getAmount());
        refundRecordingTime.setText(recordListBean.getApplyTime());
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
    }

    /**
     * 提交
     */
    @OnClick(R.id.refund_cancel_btn)
    public void onViewClicked() {
        submitRefund();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_cancel);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        // Binding must follow setContentView so the annotated fields find their views, and must
        // come before intData, which writes to them.
        ButterKnife.bind(this);
        intData();
    }

    /**
     * 取消申请数据提交
     */
    private void submitRefund() {
        Map<String, String> map = new HashMap<>();
        // The ids are turned into strings because the map holds only String values.
        map.put("AccID", mUserInfo.accountId + "");
        map.put("PrjID", mUserInfo.projectId + "");
        map.put("Reason", refundRecordingEt.getText().toString());
        // Phone and login code are joined with a comma; for example, telPhone 123 and loginCode
        // abc give "123,abc".
        map.put("loginCode", mUserInfo.telPhone + "," + mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("refundCancel", map);

    }

    @Override
    protected void loadError() {

    }

    /**
     * 数据回调
     *
     * @param data
     * @param key
     * @throws JSONException
     */
    @Override
    protected void parseJson(String data, String key) throws JSONException {
        // Any reply that reaches this callback counts as success, because data and key are not
        // read.
        toast("取消成功!");
        finish();
    }
}
