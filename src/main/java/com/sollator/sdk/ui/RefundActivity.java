/*
 * Shows a refund request screen filled from the user info saved in the "adminInfo" preferences:
 * phone number, project name and a balance. onCreate must set the layout before initview looks up
 * the views, and initview must run before initdata writes into them. Pressing submit shows a
 * progress dialog, then after one second dismisses it and closes the screen.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.StatusBarUtil;

/**
 * 退款申请
 */
public class RefundActivity extends BaseActivity {


    private TextView phoneTxt;
    private TextView projectNameTxt;
    private TextView balanceTxt;
    private Button submitBtn;

    /**
     * UI初始化
     */
    private void initview() {
        showMenu("退款申请");
        phoneTxt = (TextView)findViewById(R.id.refund_1);
        projectNameTxt = (TextView)findViewById(R.id.refund_2);
        balanceTxt = (TextView)findViewById(R.id.refund_3);
        submitBtn = (Button)findViewById(R.id.refund_4);
    }

    /**
     * 提交按钮监听
     */
    private void setciclk(){
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is kept in the inherited loadingDialogProgress field, which the
                // delayed task below reads to dismiss it.
                loadingDialogProgress = GlobalTools.getInstance().showDailog(RefundActivity.this,"提交中");
                // The Handler is created in the click callback on the main thread, so the delayed
                // task also runs on that thread, 1000 ms after the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialogProgress.dismiss();
                        finish();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 数据初始化
     */
    private void initdata(){
        UserInfo userInfo = Common.getUserInfo(getSharedPreferences("adminInfo", MODE_PRIVATE));
        // Appending an empty string turns telPhone into text, so setText always gets a String.
        phoneTxt.setText(userInfo.telPhone + "");
        projectNameTxt.setText(userInfo.projectName);
        // The shown balance is the sum of accountMoney and accountGivenMoney, formatted by
        // Common.getShowMonty with the yuan string resource as its unit.
        balanceTxt.setText(Common.getShowMonty(userInfo.accountMoney + userInfo.accountGivenMoney, getString(R.string.yuan1)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        initview();
        setciclk();
        initdata();
    }
}
