/*
 * Collects a repair report and posts it. On create it loads the saved user and requests the
 * project's modules, and parseJson keeps only the modules in use as the device-type options. The
 * user picks a device type and a fault from drop-down popups, and the phone and area fields are
 * pre-filled from the saved user and the most recently used device. submit checks the choices,
 * builds the message/warranty/add form, and a successful reply opens OnlineServiceActivity and
 * closes this screen. The popup handler, submit and parseJson share choseMoudle, chosePhenomenon,
 * lastDevice and moudleList.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.adapter.RepairPopAdapter;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.MoudleBean;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.response.MoudleResponse;
import com.sollator.sdk.utils.StatusBarUtil;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报修：选择设备类型和故障现象，填写描述和联系电话后提交（message/warranty/add），
 * 提交后转到在线客服，报修单在那里列出并可继续沟通。
 */
public class RepairActivity extends RxBaseNetActivity {
    /**
     * 故障现象选项
     */
    private static final String[] PHENOMENONS = {"无法启动", "不出水/不工作", "水温异常", "扣费异常", "蓝牙连接不上", "设备损坏", "其他"};

    private TextView deviceTxt;
    private TextView phenomenonTxt;
    private TextView areaTxt;
    private EditText describeEt;
    private EditText phoneEt;
    /**
     * Only the most recently shown popup is kept, and its item handler dismisses it through this
     * field.
     */
    private PopupWindow popupWindow;

    /**
     * Filled only by the "module" reply and limited to modules with isUse == 1. Popup positions
     * for type 1 index into this list.
     */
    private List<MoudleBean> moudleList = new ArrayList<>();
    private MoudleBean choseMoudle;
    private String chosePhenomenon;
    /**
     * The device last used by this phone number, or null. It supplies the area text and the
     * deviceId sent with the report.
     */
    private DeviceInfo lastDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        initView();
        getModule();
    }

    private void initView() {
        showMenu("报修");
        deviceTxt = (TextView) findViewById(R.id.repair_device_txt);
        phenomenonTxt = (TextView) findViewById(R.id.repair_phenomenon_txt);
        areaTxt = (TextView) findViewById(R.id.repair_area_txt);
        describeEt = (EditText) findViewById(R.id.repair_describe_et);
        phoneEt = (EditText) findViewById(R.id.repair_phone_et);
        phoneEt.setText(mUserInfo.telPhone);
        // 报修地址取最近使用的设备所在位置
        lastDevice = Common.getLastUseDevice(mContext, mUserInfo.telPhone);
        if (lastDevice != null) {
            // Prefers the device description and falls back to FJName when DevDescript is null.
            areaTxt.setText(lastDevice.DevDescript != null ? lastDevice.DevDescript : lastDevice.FJName);
        }
        findViewById(R.id.repair_device_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moudleList.isEmpty()) {
                    toast("暂无设备类型");
                    return;
                }
                // The names are collected in moudleList order, so the clicked row position maps
                // straight back to the same MoudleBean.
                List<String> names = new ArrayList<>();
                for (MoudleBean bean : moudleList) {
                    names.add(bean.getModuleName());
                }
                showPop(v, names, 1);
            }
        });
        findViewById(R.id.repair_phenomenon_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v, Arrays.asList(PHENOMENONS), 2);
            }
        });
        findViewById(R.id.repair_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * 选项弹框：type 1 设备类型，2 故障现象
     */
    private void showPop(View anchor, final List<String> items, final int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_repair_style, null);
        ListView listView = (ListView) view.findViewById(R.id.pop_list);
        RepairPopAdapter adapter = new RepairPopAdapter(this);
        adapter.setList(items);
        listView.setAdapter(adapter);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 1 resolves the row against moudleList. Any other type takes the text of the
                // row itself, so the phenomenon sent is exactly the displayed option.
                if (type == 1) {
                    choseMoudle = moudleList.get(position);
                    deviceTxt.setText(choseMoudle.getModuleName());
                } else {
                    chosePhenomenon = items.get(position);
                    phenomenonTxt.setText(chosePhenomenon);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * 项目开放的设备模块，作为可选的设备类型
     */
    private void getModule() {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", String.valueOf(mUserInfo.projectId));
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("user", "project", "module", map, false);
    }

    /**
     * Checks run in order: device type, then fault, then phone. The first failure shows a toast
     * and stops, so nothing is sent.
     */
    private void submit() {
        if (choseMoudle == null) {
            toast("请选择设备类型");
            return;
        }
        if (TextUtils.isEmpty(chosePhenomenon)) {
            toast("请选择故障现象");
            return;
        }
        String phone = phoneEt.getText().toString().trim();
        // Only the trimmed length is tested. For example, 11 characters pass, while 10 or 12 fail.
        if (phone.length() != 11) {
            toast("请填写正确的联系电话");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("moduleId", String.valueOf(choseMoudle.getModuleId()));
        map.put("deviceName", choseMoudle.getModuleName());
        // With no recently used device the report is sent with deviceId "0".
        map.put("deviceId", lastDevice != null ? String.valueOf(lastDevice.DevID) : "0");
        map.put("areaName", areaTxt.getText().toString());
        map.put("title", chosePhenomenon);
        // 与在线客服发消息一样转义尖括号
        map.put("content", describeEt.getText().toString().replaceAll("<", "&lt;").replaceAll(">", "&gt;"));
        map.put("replyImageUrl", "");
        map.put("phone", phone);
        map.put("projectId", String.valueOf(mUserInfo.projectId));
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("message", "warranty", "add", map, true);
    }

    @Override
    protected void loadError(int id) {

    }

    @Override
    protected void parseJson(String result, String type) throws JSONException {
        // The module list is replaced on each reply. Modules whose isUse is not 1 are dropped: for
        // isUse values 1, 0, 1 only the first and third are offered.
        if (type.equals("module")) {
            MoudleResponse response = new Gson().fromJson(result, MoudleResponse.class);
            moudleList.clear();
            if (response.getData() != null) {
                for (MoudleBean bean : response.getData()) {
                    if (bean.getIsUse() == 1) {
                        moudleList.add(bean);
                    }
                }
            }
        } else if (type.equals("add")) {
            BaseEntity entity = new Gson().fromJson(result, BaseEntity.class);
            // errorCode "0" marks success. Any other code shows the server message and keeps the
            // form so the user can retry.
            if (entity.getErrorCode().equals("0")) {
                toast("报修成功");
                startActivity(new Intent(mContext, OnlineServiceActivity.class));
                finish();
            } else {
                toast(entity.getMessage());
            }
        }
    }
}
