/*
 * Shows the drinking-water device choice screen, with either a bound-device panel or an unbound
 * panel. On create it reads the user and the bound drink device from the "adminInfo" preferences,
 * and picks the panel by whether that device is null. Tapping the device image asks the presenter
 * for the device's info list by MAC. A "list" reply with at least one record, or a failed "list"
 * request, leads to turnToDrink, which stores the device under two per-phone keys, opens a bathing
 * screen and finishes. String events posted on EventBus reload the stored device, and the
 * subscription opened in onCreate is closed in onDestroy.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollator.sdk.R;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.PublicArrayData;
import com.sollator.sdk.ui.device.BathingActivity;
import com.sollator.sdk.ui.device.BathingNetActivity;
import com.sollator.sdk.utils.OnClickUtils;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * @類描述: 接水
 */
public class DrinkChoseActivity extends RsBaseNetActivity {
    /**
     * Bound drink device read from preferences, or null when there is none; initview and eventMsg
     * choose the panel by it, and turnToDrink copies its isBle and realMac.
     */
    private DeviceInfo mDeviceInfo;
    /**
     * Stays 0 until the device image is tapped, then stays 1 for the rest of the activity's life;
     * showDialog reads it.
     */
    private int mShowLoading = 0;
    @BindView(R.id.layout_unbind)
    LinearLayout layoutUnbind;        //没有绑定设备的时候
    @BindView(R.id.layout_binded)
    LinearLayout layoutBinded;        //有绑定的设备的时候
    @BindView(R.id.bath_chose_scan2)
    LinearLayout bind_scan;        //已经绑定的状态下面的扫描
    @BindView(R.id.device_state_img)
    ImageView deviceStateImg;    //设备启动按钮
    @BindView(R.id.washing_chose_search)
    LinearLayout unbind_search;    //解绑以后的搜索
    @BindView(R.id.washing_chose_scan)
    LinearLayout unbind_scan;     //解绑以后的扫描
    @BindView(R.id.project_name)
    TextView projectName;            //项目名字
    @BindView(R.id.project_address)
    TextView projectAddress;        //设备地址
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.bath_chose_search_layout)
    LinearLayout bathChoseSearchLayout;    //搜索开启
    @BindView(R.id.bath_unbind_search)
    TextView bathUnbindSearch;
    @BindView(R.id.bath_unbind_scan)
    TextView bathUnbindScan;
    @BindView(R.id.bath_chose_device_type_name)
    TextView bathChoseDeviceTypeName;
    @BindView(R.id.bath_chose_search)
    TextView bathChoseSearch;
    @BindView(R.id.chose_scan_name)
    TextView choseScanName;
    @BindView(R.id.bath_bind_search_icon)
    ImageView bathBindSearchIcon;
    @BindView(R.id.bath_bind_scan_icon)
    ImageView bathBindScanIcon;
    @BindView(R.id.bath_unbind_search_icon)
    ImageView bathUnbindSearchIcon;
    @BindView(R.id.bath_unbind_scan_icon)
    ImageView bathUnbindScanIcon;

    /**
     * 查询设备的连接状态
     */
    private void queryDeviceInfo(String mac) {
        //各个设备的MAC
        Map<String, String> params = new HashMap<>();
        // Only the one MAC passed in goes into macList, so the reply lists at most that device.
        // The request's last path part, "list", is the type string that parseJson and onFail test.
        params.put("macList", mac);
        params.put("projectId", String.valueOf(mUserInfo.projectId));
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("device", "info", "list", params);
    }

    /**
     * Left empty; the failure of the "list" request is handled in onFail instead.
     */
    @Override
    protected void loadError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drink_chose);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        // Binding must come before initview and setOnclick, which use the bound view fields.
        ButterKnife.bind(this);
        // While registered, eventMsg receives every String posted on the default bus; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // initdata must run before initview, because initview branches on the mDeviceInfo that
        // initdata loads.
        initdata();
        initview();
        setOnclick();
    }

    private void initdata() {
        // turnToDrink and eventMsg later reuse this same preferences object.
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        mDeviceInfo = Common.getBindDrinkDeviceInfo(sp);
    }

    private void initview() {
        showMenu("饮水");
        if (mDeviceInfo != null) {
            layoutUnbind.setVisibility(View.GONE);
            layoutBinded.setVisibility(View.VISIBLE);
            projectName.setText(mDeviceInfo.PrjName);
            projectAddress.setText(mDeviceInfo.DevDescript);
        } else {
            layoutUnbind.setVisibility(View.VISIBLE);
            layoutBinded.setVisibility(View.GONE);
            // Only the unbound branch sets this background; the bound branch leaves the layout's
            // own background.
            layoutRoot.setBackgroundResource(R.drawable.chenjing_bg);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setOnclick() {
        deviceStateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A query is sent only when the OnClickUtils.isFastDoubleClick check, keyed on
                // this view's id with 2000, returns false.
                if (!OnClickUtils.isFastDoubleClick(R.id.device_state_img, 2000)) {
                    // Set before the query so that any later showDialog call passes its check.
                    mShowLoading = 1;
                    queryDeviceInfo(mDeviceInfo.devMac);
                }
            }
        });

        // bind_scan sits in the bound panel and unbind_scan in the unbound one, and both open the
        // same capture screen.
        bind_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CaptureActivity.class);
                // The drink capture type is the same value passed to startBleSearchActivity below for this
                // screen.
                intent.putExtra("capture_type", CaptureActivity.CAPTURE_DRINK);
                startActivity(intent);
            }
        });

        unbind_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //解绑后扫描
                Intent intent = new Intent(mContext, CaptureActivity.class);
                intent.putExtra("capture_type", CaptureActivity.CAPTURE_DRINK);
                startActivity(intent);
            }
        });

        unbind_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //解绑后搜索启动

                startBleSearchActivity(CaptureActivity.CAPTURE_DRINK);
            }
        });

        // The bound panel's search entry starts the same search as unbind_search.
        bathChoseSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBleSearchActivity(CaptureActivity.CAPTURE_DRINK);
            }
        });
    }

    private void turnToDrink(DeviceInfo device) {

        // In the onFail path the device passed in is mDeviceInfo itself, so these two lines assign
        // its own values back to it.
        device.isBle = mDeviceInfo.isBle;
        device.realMac = mDeviceInfo.realMac;
        SharedPreferences.Editor sp_edit = sp.edit();
        // Both keys end in the user's phone, so with phone P they are "user_drinkP" and
        // "last_use_deviceP", and both hold the same JSON. apply() writes to disk in the
        // background.
        sp_edit.putString("user_drink" + Common.getUserPhone(sp), new Gson().toJson(device));
        sp_edit.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(device));
        sp_edit.apply();

        Intent intent = new Intent();
        // For example, status 4 opens BathingNetActivity whatever isOnline is. Status 5 with
        // isOnline 1 also opens it. Status 5 with isOnline 0, or any other status, opens
        // BathingActivity with IS_BIND_ALREADY set to true.
        if (device.devTypeStatus == 4 || (device.devTypeStatus == 5 && device.isOnline == 1)) {
            intent.setClass(mContext, BathingNetActivity.class);
        } else {
            intent.setClass(mContext, BathingActivity.class);
            intent.putExtra("IS_BIND_ALREADY", true);
        }
        Bundle bd = new Bundle();
        // The device travels as a Serializable under KEY_DEVICE_INFO.
        bd.putSerializable("KEY_DEVICE_INFO", device);
        intent.putExtras(bd);
        startActivity(intent);
        // Finishing removes this screen, so going back from the bathing screen does not return
        // here.
        finish();
    }

    /**
     * Runs on the posting thread, EventBus's default mode, and it changes views, which Android
     * allows only on the main thread.
     */
    @Subscribe
    public void eventMsg(String msg) {
        // Only these three messages cause a reload; every other string is ignored.
        if (msg.equals("bind_new_decive") || msg.equals("bind_ble_decive") || msg.equals("bind_gprs_decive")) {
            mDeviceInfo = Common.getBindDrinkDeviceInfo(sp);
            // The binding may have been cleared, in which case the screen falls back to the
            // unbound panel.
            if (mDeviceInfo == null) {
                layoutUnbind.setVisibility(View.VISIBLE);
                layoutBinded.setVisibility(View.GONE);
                layoutRoot.setBackgroundResource(R.drawable.chenjing_bg);
                return;
            }
            layoutUnbind.setVisibility(View.GONE);
            layoutBinded.setVisibility(View.VISIBLE);
            projectName.setText(mDeviceInfo.PrjName);
            projectAddress.setText(mDeviceInfo.DevDescript);

        }
    }

    @Override
    public void onFail(String type, Throwable e) {
        super.onFail(type, e);
        // Only a failed "list" request goes on, and it uses the locally stored device; other
        // failures get only the base handling.
        if (type.equals("list")) {
            turnToDrink(mDeviceInfo);
        }
    }

    @Override
    public void showDialog() {
        // Suppresses the loading dialog for any request made before the start button sets mShowLoading.
        if (mShowLoading == 1) {
            super.showDialog();
        }
    }

    @Override
    protected void parseJson(String json, String string) throws JSONException {

        if (string.equals("list")) {
            PublicArrayData pData = new Gson().fromJson(json, PublicArrayData.class);
            // Any error code other than "0", or an empty list, leaves the screen as it is with no
            // navigation.
            if (pData.errorCode.equals("0")) {
                Type type = new TypeToken<ArrayList<DeviceInfo>>() {
                }.getType();
                ArrayList<DeviceInfo> mData = new Gson().fromJson(pData.data, type);
                if (mData != null && mData.size() > 0) {
                    // Only the first record is used; if the reply holds two devices, the second is
                    // ignored.
                    turnToDrink(mData.get(0));
                }
            }
        }

    }
}
