/*
 * Shows the user's current bath booking and bound shower device, and routes to the device-control
 * screens. onCreate binds views, registers on EventBus, reads user and bound-device data from the
 * "adminInfo" preferences, shows either the bound or the unbound layout, then requests the
 * booking. Replies come back through parseJson, which branches on the request's last path segment
 * ("myApartment", "list" or "cancel"). A device-state click queries the device; its reply, or its
 * failure, leads to turnToBath, which saves the device and opens a control activity. EventBus
 * strings trigger a booking re-query or a refresh of the binding state.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.ApartmentOrderBean;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.ApartmentBookingResponse;
import com.sollator.sdk.response.PublicArrayData;
import com.sollator.sdk.ui.device.BathingActivity;
import com.sollator.sdk.ui.device.BathingNetActivity;
import com.sollator.sdk.utils.OnClickUtils;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * 洗浴界面选择
 */

public class BathChoseActivity extends RsBaseNetActivity {

    /**
     * Root container; its background is switched to chenjing_bg whenever the unbound layout is
     * shown.
     */
    @BindView(R2.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R2.id.layout_unbind)
    ScrollView layoutUnbind;

    /**
     * Placeholder shown in the unbound layout when there is no booking; a click opens
     * BathQueryActivity.
     */
    @BindView(R2.id.bath_chose_query)
    LinearLayout unbindChose_null;
    @BindView(R2.id.apartment_chose_order_layout)
    LinearLayout choseLayout;
    @BindView(R2.id.bathing_order_area_name_tv)
    TextView areaNameTv;
    @BindView(R2.id.bathing_order_rank_number_tv)
    TextView rankNumberTv;
    @BindView(R2.id.bathing_order_spare_number_tv)
    TextView spareNumberTv;
    @BindView(R2.id.bathing_order_using_number_tv)
    TextView usingNumberTv;
    @BindView(R2.id.bathing_order_order_number_tv)
    TextView orderNumberTv;

    /**
     * Layout shown only when a bound device exists; the unbound layout is hidden at the same time
     * and vice versa.
     */
    @BindView(R2.id.layout_binded)
    ScrollView layoutBinded;
    @BindView(R2.id.bath_chose_query2)
    LinearLayout bindChose_null;
    @BindView(R2.id.project_name)
    TextView projectName;
    @BindView(R2.id.project_address)
    TextView projectAddress;

    @BindView(R2.id.apartment_chose_order_bind_layout)
    LinearLayout choseBindLayout;
    @BindView(R2.id.bathing_order_bind_area_name_tv)
    TextView areaNameBindTv;
    @BindView(R2.id.bathing_order_bind_rank_number_tv)
    TextView rankNumberBindTv;
    @BindView(R2.id.bathing_order_bind_spare_number_tv)
    TextView spareNumberBindTv;
    @BindView(R2.id.bathing_order_bind_using_number_tv)
    TextView usingNumberBindTv;
    @BindView(R2.id.bathing_order_bind_order_number_tv)
    TextView orderNumberBindTv;

    /**
     * Last booking parsed from the "myApartment" reply; null until that reply arrives, so a cancel
     * click before it does nothing.
     */
    private ApartmentOrderBean orderBean;
    /**
     * True when a bound device is stored; selects which of the two sets of booking views parseJson
     * fills.
     */
    private boolean isBinded;
    /**
     * True when the booking has a nonzero bookId.
     */
    private boolean isOrder;
    /**
     * Bound device read from preferences; null when unbound. It supplies devMac for the device
     * query, and isBle and realMac for turnToBath.
     */
    private DeviceInfo mDeviceInfo;
    /**
     * showDialog displays the loading dialog only when this is 1. It is set on a device-state
     * click and nothing in this class resets it.
     */
    private int mShowLoading=0;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bath_chose);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.base_color),0);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initdata();
        initview();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so no events reach a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void eventMsg(String msg){
        if (msg.equals("washing_order_ok")){
            queryBathInfo();
        }else if (msg.equals("bind_new_decive")||msg.equals("bind_ble_decive")||msg.equals("bind_gprs_decive")){
            mDeviceInfo = Common.getBindBratheDeviceInfo(sp);
            isBinded = mDeviceInfo!=null;
            if (isBinded) {
                layoutBinded.setVisibility(View.VISIBLE);
                layoutUnbind.setVisibility(View.GONE);
                projectName.setText(mDeviceInfo.PrjName);
                projectAddress.setText(mDeviceInfo.DevName);
            } else {
                layoutUnbind.setVisibility(View.VISIBLE);
                layoutBinded.setVisibility(View.GONE);
                layoutRoot.setBackgroundResource(R.drawable.chenjing_bg);
            }
            queryBathInfo();
        }
    }
    /**
     * Sets the title and picks the bound or unbound layout, then starts the booking query, whose
     * reply fills the booking views.
     */
    private void initview(){
        showMenu("洗澡");
        if (isBinded){
            layoutBinded.setVisibility(View.VISIBLE);
            layoutUnbind.setVisibility(View.GONE);
            projectName.setText(mDeviceInfo.PrjName);
            projectAddress.setText(mDeviceInfo.DevName);
        }else{
            layoutUnbind.setVisibility(View.VISIBLE);
            layoutBinded.setVisibility(View.GONE);
            layoutRoot.setBackgroundResource(R.drawable.chenjing_bg);
        }
        queryBathInfo();
    }
    /**
     * Assigns the inherited sp and mUserInfo, which every request builder below reads.
     */
    private void initdata(){
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        mDeviceInfo = Common.getBindBratheDeviceInfo(sp);
        isBinded = mDeviceInfo!=null;
    }
    /**
     * Left empty, so a load error adds nothing beyond the base class.
     */
    @Override
    protected void loadError() {

    }
    /**
     * GET request; parseJson handles its reply in the "myApartment" branch.
     */
    private void queryBathInfo(){
        Map<String, String> map = new HashMap<>();
        map.put("projectId", String.valueOf(mUserInfo.projectId));
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);

        ((MainPresenter) mPresenter).loadDataGet("device", "booking","myApartment", map);
    }
    /**
     * Needs mDeviceInfo to be non-null. It copies isBle and realMac from the stored bound device
     * onto the chosen device, saves it as JSON under two keys suffixed with the user's phone, then
     * opens the matching control screen and finishes this one.
     */
    private void turnToBath(DeviceInfo deviceInfo){
        deviceInfo.isBle = mDeviceInfo.isBle;
        deviceInfo.realMac = mDeviceInfo.realMac;

        SharedPreferences.Editor edit = sp.edit();
        edit.putString("user_brathe"+Common.getUserPhone(sp),new Gson().toJson(deviceInfo));
        edit.putString("last_use_device"+Common.getUserPhone(sp),new Gson().toJson(deviceInfo));
        edit.apply();
        Intent intent = new Intent();
        // Device type 4, or type 5 while online, is driven over the network
        if (deviceInfo.devTypeStatus == 4 || (deviceInfo.devTypeStatus == 5&&deviceInfo.isOnline==1)){
            intent.setClass(mContext, BathingNetActivity.class);
        }else{
            intent.setClass(BathChoseActivity.this, BathingActivity.class);
            intent.putExtra("IS_BIND_ALREADY",true);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_DEVICE_INFO",deviceInfo);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
    /**
     * Sends a single MAC as macList; parseJson handles the reply in the "list" branch.
     */
    private void queryDeviceInfo(String mac){
        Map<String, String> map = new HashMap<>();
        map.put("macList", mac);
        map.put("projectId", String.valueOf(mUserInfo.projectId));
        map.put("loginCode", mUserInfo.loginCode);

        ((MainPresenter) mPresenter).loadDataGet("device", "info", "list", map);
    }
    /**
     * Uses loadData rather than loadDataGet; the "cancel" reply closes the screen.
     */
    private void cancelBathBooking(int bookId){
        Map<String, String> map = new HashMap<>();
        map.put("bookId", String.valueOf(bookId));
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);

        ((MainPresenter) mPresenter).loadData("device", "booking", "cancel", map);
    }
    /**
     * The two query ids open BathQueryActivity, the two search ids start a BLE search for water
     * devices, the two scan ids open the QR scanner, and the two order ids cancel the booking.
     */
    @OnClick({R2.id.bath_chose_query, R2.id.bath_chose_search_layout, R2.id.bath_chose_scan2,
            R2.id.washing_chose_search, R2.id.washing_chose_scan,R2.id.bathing_order_tv,R2.id.device_state_img,
            R2.id.bath_chose_query2,R2.id.bathing_order_bind_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i==R.id.bath_chose_query||i==R.id.bath_chose_query2){
            startActivity(new Intent(BathChoseActivity.this,BathQueryActivity.class));
        }else if (i == R.id.bath_chose_search_layout||i == R.id.washing_chose_search) {
            startBleSearchActivity(CaptureActivity.CAPTURE_WATER);
        } else if (i==R.id.bath_chose_scan2||i == R.id.washing_chose_scan){
            Intent intent = new Intent(BathChoseActivity.this,CaptureActivity.class);
            intent.putExtra("capture_type",CaptureActivity.CAPTURE_WATER);
            startActivity(intent);
        }else if (i==R.id.device_state_img){
            // Ignores a repeat tap within 2000 ms, so one tap sends one device query.
            if (!OnClickUtils.isFastDoubleClick(R.id.device_state_img,2000L)){
                // Set before the request so that showDialog lets the loading dialog appear for
                // this query.
                mShowLoading = 1;
                queryDeviceInfo(mDeviceInfo.devMac);
            }
        }else if (i==R.id.bathing_order_tv||i==R.id.bathing_order_bind_tv){
            if (orderBean!=null){
                cancelBathBooking(orderBean.getBookId());
            }
        }
    }

    @Override
    protected void parseJson(String result, String url)throws JSONException {
        // Set on every reply, whichever branch follows.
        KLSdkUtil.serviceIsOk = 1;
        if (url.equals("myApartment")){
            Gson gson = new Gson();
            ApartmentBookingResponse response = gson.fromJson(result, ApartmentBookingResponse.class);
            orderBean = response.getData();
            // A bookId of 0 means there is no booking, so the placeholder replaces the booking
            // details.
            isOrder = orderBean.getBookId()!=0;
            if (!isOrder){
                if (isBinded){
                    choseBindLayout.setVisibility(View.GONE);
                    bindChose_null.setVisibility(View.VISIBLE);
                }else{
                    choseLayout.setVisibility(View.GONE);
                    unbindChose_null.setVisibility(View.VISIBLE);
                }
            }else{
                if (isBinded){
                    bindChose_null.setVisibility(View.GONE);
                    choseBindLayout.setVisibility(View.VISIBLE);
                    areaNameBindTv.setText(String.format("预约楼层：%s", orderBean.getAreaName()));
                    // Pads the rank to three digits: 7 becomes "007", 123 stays "123", and 1234
                    // shows as "1234".
                    rankNumberBindTv.setText(String.format(Locale.getDefault(), "%03d", orderBean.getRankNo()));
                    spareNumberBindTv.setText(String.valueOf(orderBean.getSpareNumber()));
                    usingNumberBindTv.setText(String.valueOf(orderBean.getUsingNumber()));
                    orderNumberBindTv.setText(String.valueOf(orderBean.getBookingNumber()));
                }else{
                    unbindChose_null.setVisibility(View.GONE);
                    choseLayout.setVisibility(View.VISIBLE);
                    areaNameTv.setText(String.format("预约楼层：%s", orderBean.getAreaName()));
                    rankNumberTv.setText(String.format(Locale.getDefault(), "%03d", orderBean.getRankNo()));
                    spareNumberTv.setText(String.valueOf(orderBean.getSpareNumber()));
                    usingNumberTv.setText(String.valueOf(orderBean.getUsingNumber()));
                    orderNumberTv.setText(String.valueOf(orderBean.getBookingNumber()));
                }
            }
        }else if (url.equals("list")){
            Gson gson = new Gson();
            PublicArrayData data = gson.fromJson(result, PublicArrayData.class);
            if (data.errorCode.equals("0")){
                Type type = new TypeToken<ArrayList<DeviceInfo>>() {}.getType();
                List<DeviceInfo> devLists = gson.fromJson(data.data, type);
                // Only the first returned device is used. A non-"0" errorCode or an empty list
                // leaves the screen unchanged.
                if (devLists != null && devLists.size() > 0){
                    turnToBath(devLists.get(0));
                }
            }
        }else if (url.equals("cancel")){
            // Any reply to the cancel request closes the screen; its content is not checked.
            finish();
        }
    }

    @Override
    public void onFail(String tag, Throwable t) {
        super.onFail(tag, t);
        if (tag.equals("list")){
            turnToBath(mDeviceInfo);
        }
    }

    @Override
    public void showDialog() {
        if (mShowLoading==1){
            super.showDialog();
        }
    }
}
