/*
 * Entry screen for washing machines: the saved bound washer, an idle-washer search, a Bluetooth
 * search or a QR scan. Tapping the bound device queries device/info/list for its current record. A
 * successful reply or a failed request both go to turnToWashing, which saves the device and picks
 * the network or Bluetooth washing screen. EventBus bind messages reload the saved binding while
 * the screen is open, so registration in onCreate is paired with unregistration in onDestroy.
 * mDeviceInfo is shared by the click handler, the reply paths and turnToWashing.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollator.sdk.R;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.PublicArrayData;
import com.sollator.sdk.ui.device.WashingActivity;
import com.sollator.sdk.ui.device.WashingNetActivity;
import com.sollator.sdk.utils.OnClickUtils;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @類描述: 洗衣：使用已绑定的洗衣机、查询空闲洗衣机、蓝牙搜索或扫码
 */
public class WashingChosActivity extends RsBaseNetActivity {
    /**
     * 洗衣机的设备类型（与 CaptureActivity.CAPTURE_WASHING 相同）
     */
    private static final int CAPTURE_WASHING = 6;

    /**
     * The bound washer read from preferences, or null when none is bound. It is refreshed by
     * eventMsg.
     */
    private DeviceInfo mDeviceInfo;
    /**
     * 点击已绑定设备后为 1，只有这次请求显示加载框
     */
    private int mShowLoading = 0;
    private LinearLayout bindLayout;
    private TextView projectName;
    private TextView projectAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washing_chos);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        EventBus.getDefault().register(this);
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        mDeviceInfo = Common.getBindWashingDeviceInfo(sp);
        initview();
    }

    private void initview() {
        showMenu("洗衣");
        bindLayout = (LinearLayout) findViewById(R.id.washing_chose_bind_layout);
        projectName = (TextView) findViewById(R.id.project_name);
        projectAddress = (TextView) findViewById(R.id.project_address);
        showBindDevice();
        bindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing without a bound device, or when OnClickUtils.isFastDoubleClick
                // reports a repeat for this view id with a 2000 window, so one tap sends at most
                // one query.
                if (mDeviceInfo != null && !OnClickUtils.isFastDoubleClick(R.id.washing_chose_bind_layout, 2000)) {
                    mShowLoading = 1;
                    queryDeviceInfo(mDeviceInfo.devMac);
                }
            }
        });
        findViewById(R.id.washing_chose_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, WashingQueryActivity.class).putExtra("yuyue", "洗衣机"));
            }
        });
        findViewById(R.id.washing_chose_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBleSearchActivity(CAPTURE_WASHING);
            }
        });
        findViewById(R.id.washing_chose_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CaptureActivity.class);
                intent.putExtra("capture_type", CAPTURE_WASHING);
                startActivity(intent);
            }
        });
    }

    /**
     * The bound-device row is hidden entirely when nothing is bound, so its click handler cannot
     * be reached in that state.
     */
    private void showBindDevice() {
        if (mDeviceInfo != null) {
            bindLayout.setVisibility(View.VISIBLE);
            projectName.setText(mDeviceInfo.PrjName);
            projectAddress.setText(mDeviceInfo.DevName);
        } else {
            bindLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 查询已绑定洗衣机的最新状态，结果以 "list" 返回
     */
    private void queryDeviceInfo(String mac) {
        Map<String, String> map = new HashMap<>();
        map.put("macList", mac);
        map.put("projectId", String.valueOf(mUserInfo.projectId));
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("device", "info", "list", map);
    }

    /**
     * 保存为绑定的洗衣机和最近使用的设备，联网设备进入 WashingNetActivity，其余进入蓝牙洗衣界面
     */
    private void turnToWashing(DeviceInfo device) {
        // The queried record gets isBle and realMac from the saved device, so this relies on
        // mDeviceInfo being non-null. Both callers check that before querying.
        device.isBle = mDeviceInfo.isBle;
        device.realMac = mDeviceInfo.realMac;
        SharedPreferences.Editor editor = sp.edit();
        // Writes the same JSON under two keys suffixed with the user's phone, one for the bound
        // washer and one for the last used device that other screens read.
        editor.putString("user_washing" + Common.getUserPhone(sp), new Gson().toJson(device));
        editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(device));
        editor.apply();
        Intent intent = new Intent();
        // Status 4, or status 5 while online, opens WashingNetActivity. For example, status 5 with
        // isOnline 0 opens WashingActivity.
        if (device.devTypeStatus == 4 || (device.devTypeStatus == 5 && device.isOnline == 1)) {
            intent.setClass(mContext, WashingNetActivity.class);
        } else {
            intent.setClass(mContext, WashingActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_DEVICE_INFO", device);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Subscribe
    public void eventMsg(String msg) {
        // Only the three bind messages reload the binding. Other strings on the bus are ignored.
        if (msg.equals("bind_new_decive") || msg.equals("bind_ble_decive") || msg.equals("bind_washing_gprs_decive")) {
            mDeviceInfo = Common.getBindWashingDeviceInfo(sp);
            showBindDevice();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadError() {

    }

    /**
     * Suppresses the loading dialog for every request unless the bound device was tapped.
     */
    @Override
    public void showDialog() {
        if (mShowLoading == 1) {
            super.showDialog();
        }
    }

    @Override
    public void onFail(String type, Throwable e) {
        super.onFail(type, e);
        // 查询失败时按保存的设备信息打开
        if (type.equals("list") && mDeviceInfo != null) {
            turnToWashing(mDeviceInfo);
        }
    }

    @Override
    protected void parseJson(String json, String type) throws JSONException {
        if (type.equals("list")) {
            PublicArrayData pData = new Gson().fromJson(json, PublicArrayData.class);
            // A non-zero errorCode or an empty list leaves the user on this screen with no
            // navigation.
            if (pData.errorCode.equals("0")) {
                Type listType = new TypeToken<ArrayList<DeviceInfo>>() {
                }.getType();
                ArrayList<DeviceInfo> mData = new Gson().fromJson(pData.data, listType);
                if (mData != null && mData.size() > 0) {
                    turnToWashing(mData.get(0));
                }
            }
        }
    }
}
