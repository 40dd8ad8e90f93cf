/*
 * Confirms a chosen washing mode for a device and starts the wash. The mode and device arrive as
 * Serializable extras, and the price, duration and device name are shown on create. On confirm the
 * user's balance is re-read from preferences. If it is too low, a dialog offers recharge.
 * Otherwise the mode is saved, "order_ok" is posted on EventBus, and the washing screen matching
 * the device type is opened with both objects.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.WashingModelInfo;
import com.sollator.sdk.ui.device.WashingActivity;
import com.sollator.sdk.ui.device.WashingNetActivity;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;

import org.greenrobot.eventbus.EventBus;

/**
 * 洗衣下单：确认所选洗衣模式（extras "model_chose"、"KEY_DEVICE_INFO"），余额足够时保存模式，
 * 通知模式列表关闭（"order_ok"），并把模式交给洗衣界面开始洗衣。
 */
public class WashingOrderActivity extends BaseActivity {
    private WashingModelInfo mModelInfo;
    private DeviceInfo mDeviceInfo;
    /**
     * 模式价格，单位与余额相同（千分之一元）
     */
    private int mModelMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washing_order);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        Bundle bundle = getIntent().getExtras();
        // Both extras are expected. mModelInfo is dereferenced in initView with no null check,
        // while mDeviceInfo may be null.
        mModelInfo = (WashingModelInfo) bundle.getSerializable("model_chose");
        mDeviceInfo = (DeviceInfo) bundle.getSerializable("KEY_DEVICE_INFO");
        initView();
    }

    private void initView() {
        showMenu("确认订单");
        TextView deviceName = (TextView) findViewById(R.id.washing_order_device_name_txt);
        TextView modelName = (TextView) findViewById(R.id.washing_order_model_name_txt);
        TextView timeTxt = (TextView) findViewById(R.id.washing_order_time_txt);
        TextView moneyTxt = (TextView) findViewById(R.id.washing_order_money_txt);
        if (mDeviceInfo != null) {
            deviceName.setText(mDeviceInfo.DevName);
        }
        // The price string is parsed as a float and truncated: "3500.0" gives 3500, and "3500.9"
        // also gives 3500.
        mModelMoney = (int) Float.parseFloat(mModelInfo.getMoney());
        modelName.setText(mModelInfo.getTypeName());
        // The times value is divided by 60 with integer division: "2700" shows 45分钟, and "90"
        // shows 1分钟.
        timeTxt.setText(Integer.parseInt(mModelInfo.getTimes()) / 60 + "分钟");
        moneyTxt.setText(Common.getShowMonty(mModelMoney, getString(R.string.yuan1)));
        findViewById(R.id.washing_order_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });
    }

    private void submitOrder() {
        // Reloaded on every tap, so a recharge made from the dialog counts when the user returns
        // and confirms again.
        mUserInfo = Common.getUserInfo(sp);
        // Regular and given balances are added together. For example, 2000 + 1000 = 3000 is below
        // a price of 3500 and opens the low-balance dialog, while 3500 is enough.
        if (mUserInfo.accountMoney + mUserInfo.accountGivenMoney < mModelMoney) {
            showYueBuzu();
            return;
        }
        Common.saveWashingModel(mContext, mModelInfo);
        // Posted before navigating, so listeners on "order_ok" close before the washing screen
        // takes over.
        EventBus.getDefault().post("order_ok");
        Intent intent = new Intent();
        // 联网洗衣机（类型 4，或类型 5 且在线）由 WashingNetActivity 控制，其余走蓝牙
        if (mDeviceInfo != null && (mDeviceInfo.devTypeStatus == 4 || (mDeviceInfo.devTypeStatus == 5 && mDeviceInfo.isOnline == 1))) {
            intent.setClass(mContext, WashingNetActivity.class);
        } else {
            intent.setClass(mContext, WashingActivity.class);
        }
        // If the target washing screen is already in the back stack, the screens above it are
        // cleared and that instance gets the new extras instead of a second copy being started.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model_chose", mModelInfo);
        bundle.putSerializable("KEY_DEVICE_INFO", mDeviceInfo);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Cancel only closes the dialog. Recharge opens RechageActivity and leaves this order screen
     * open underneath.
     */
    private void showYueBuzu() {
        dialogBuilder.withTitle(getString(R.string.tips))
                .withMessage(getString(R.string.yuebuzu_tips))
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .withButton2Text(getString(R.string.charge))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        startActivity(new Intent(mContext, RechageActivity.class));
                    }
                })
                .show();
    }
}
