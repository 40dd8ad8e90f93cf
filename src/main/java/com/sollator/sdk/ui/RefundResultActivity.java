/*
 * Shows the outcome of a refund request, using the result code, amount and warning text passed in
 * the launching intent. onCreate binds the views, then initData shows one of two result layouts;
 * the button posts a sticky "refund_success" event and closes the screen.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class RefundResultActivity extends RsBaseNetActivity {


    @BindView(R2.id.refund_result_money_1)
    TextView refundResultMoney1;
    @BindView(R2.id.refund_result_1)
    LinearLayout refundResult1;
    @BindView(R2.id.refund_result_money_2)
    TextView refundResultMoney2;
    @BindView(R2.id.refund_result_2)
    LinearLayout refundResult2;
    @BindView(R2.id.refund_result_warnning)
    TextView refundResultWarn;
    @BindView(R2.id.loginOut_btn)
    Button loginOutBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_result);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        showMenu("退款申请");
        initData();
    }

    @Override
    protected void parseJson(String result, String type) throws JSONException {

    }

    @Override
    protected void loadError() {

    }

    /**
     * Reads three string extras. The "refund_result" extra must be present, since equals is called
     * on it. A value of "0" shows the second layout plus the warning text; any other value shows
     * the first layout. Both amount views get the yuan sign prefixed either way, so a money extra
     * of "12.50" displays as "￥12.50".
     */
    private void initData() {
        String result = getIntent().getStringExtra("refund_result");
        String moneye = getIntent().getStringExtra("money");
        String warn = getIntent().getStringExtra("refund_result_warning");
        if (result.equals("0")) {
            refundResult1.setVisibility(View.GONE);
            refundResult2.setVisibility(View.VISIBLE);
            refundResultMoney1.setText("￥" + moneye);
            refundResultMoney2.setText("￥" + moneye);
            refundResultWarn.setText(warn);
        } else {
            refundResult1.setVisibility(View.VISIBLE);
            refundResult2.setVisibility(View.GONE);
            refundResultMoney1.setText("￥" + moneye);
            refundResultMoney2.setText("￥" + moneye);
        }

    }

    @OnClick(R2.id.loginOut_btn)
    public void onViewClicked() {
        // A sticky post keeps the event, so a subscriber that registers after this screen finishes
        // still receives "refund_success".
        EventBus.getDefault().postSticky("refund_success");
        finish();
    }
}
