/*
 * Shows the details of one consumption record passed in the starting Intent: an amount, a
 * timestamp and an optional mode text. onCreate sets the layout and status-bar colour, binds the
 * annotated views, then lets initView read the extras and fill them. Binding has to come first
 * because initView writes to those views.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.utils.StatusBarUtil;

import java.text.DecimalFormat;

public class EleConsumeActivity extends BaseActivity {
    @BindView(R2.id.consume_last_time)
    TextView consumeLastTime;
    @BindView(R2.id.consume_model)
    TextView consumeModel;
    @BindView(R2.id.consume_model_layout)
    LinearLayout consumeModelLayout;
    @BindView(R2.id.consume_amount_txt)
    TextView consumeAmountTxt;

private void initView(){
    showMenu("消费详情");
    Intent intent = getIntent();
    String times = intent.getStringExtra("time");
    String monney = intent.getStringExtra("ykmonney");
    // The "ykmonney" extra is divided by 1000 for display, so "2500" shows as 2.5. A missing or
    // non-numeric extra makes parseFloat throw.
    float consume_monney = Float.parseFloat(monney) /1000;
    consumeAmountTxt.setText(String.format("%s(元)",String.valueOf(consume_monney)));
    // Only a 12-character value is reformatted, so "230415103000" becomes "2023/04/15 10:30:00"
    // with the "20" prefix added below. Any other length is shown unchanged, and a missing "time"
    // extra throws here.
    if (times.length() == 12) {
        String date = times.substring(0, 6);
        // Grouping by two digits inserts separators, so "230415" becomes "23,04,15" and then
        // "23/04/15". Leading zeros are kept, so "090415" becomes "09/04/15".
        date = new DecimalFormat("00,00,00").format(Double.parseDouble(date));
        date = date.replaceAll(",", "/");
        String time = times.substring(6, 12);
        time = new DecimalFormat("00,00,00").format(Double.parseDouble(time));
        time = time.replaceAll(",", ":");
        times = String.format("20%s %s", date, time);
        consumeLastTime.setText(times);
    } else {
        consumeLastTime.setText(times);
    }
    // The mode row is shown only when a "modelString" extra is present; otherwise GONE removes it
    // from the layout.
    if (intent.getStringExtra("modelString")!=null){
        consumeModel.setText(intent.getStringExtra("modelString"));
        consumeModelLayout.setVisibility(View.VISIBLE);
    }else {
        consumeModelLayout.setVisibility(View.GONE);
    }

}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ele_consume);
        StatusBarUtil.setColor(EleConsumeActivity.this,getResources().getColor(R.color.base_color),0);
        ButterKnife.bind(EleConsumeActivity.this);
        initView();
    }


}
