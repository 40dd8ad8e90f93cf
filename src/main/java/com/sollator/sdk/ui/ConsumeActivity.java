/*
 * Read-only result screen: it takes the consume data from the extras once in onCreate and fills
 * the time and amount fields. Nothing is requested from the network.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.response.PublicPostConsumeData;
import com.sollator.sdk.utils.StatusBarUtil;

import butterknife.ButterKnife;

/**
 * 消费结果：本次使用结束后的结束时间、预扣金额、消费金额和退还金额。
 * extras：Serializable "consume_data"（PublicPostConsumeData，消费上传的返回）。
 */
public class ConsumeActivity extends BaseActivity {
    TextView xizao_finish;
    TextView finish_time_txt;
    TextView withhold_amount_txt;
    TextView consume_amount_txt;
    TextView return_amount_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        ButterKnife.bind(this);
        showMenu("消费详情");
        PublicPostConsumeData consumeData = null;
        if (getIntent().getExtras() != null) {
            consumeData = (PublicPostConsumeData) getIntent().getExtras().getSerializable("consume_data");
        }
        // Missing extras or an empty data block end here and leave the layout's default texts in
        // place.
        if (consumeData == null || consumeData.data == null) {
            return;
        }
        PublicPostConsumeData.DataEntity data = consumeData.data;
        String unit = getString(R.string.yuan1);
        // An empty finish time keeps the layout text rather than blanking it.
        if (!TextUtils.isEmpty(data.fishTime)) {
            finish_time_txt.setText(data.fishTime);
        }
        // 预扣金额减去实际消费为退还金额，金额单位为千分之一元
        withhold_amount_txt.setText(Common.getShowMonty(data.upLeadMoney, unit));
        consume_amount_txt.setText(Common.getShowMonty(data.upMoney, unit));
        // Clamped at zero so a charge above the withheld sum never shows a negative refund: 5000
        // withheld and 1200 spent gives 3800, while 3000 and 3500 gives 0.
        return_amount_txt.setText(Common.getShowMonty(Math.max(0, data.upLeadMoney - data.upMoney), unit));
    }
}
