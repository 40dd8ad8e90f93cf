/*
 * Lets the user pick an area on three levels and then book one device in it. Area lists come from
 * device/area/info into areaInfos1..3. They are requested all at once from the bound device's
 * stored IDs, or as a chain that follows the first entry of each level. Tapping one of the three
 * name labels opens a popup of that level's names, and a choice reloads the level below it.
 * Choosing a third-level area, or having a bound device at start, loads the devices under areaID3
 * into mData and the grid. A grid tap marks one device, and the button posts it to device/booking;
 * on success a sticky EventBus event is posted and the screen closes.
 */
package com.sollator.sdk.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.adapter.AppointmentQueryAdapter;
import com.sollator.sdk.adapter.RepairPopAdapter;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.AreaInfo;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.ResultMsg;
import com.sollator.sdk.databean.WashingQueryBean;
import com.sollator.sdk.databean.WashingQueryResult;
import com.sollator.sdk.response.PublicAreaData;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.MyGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WashingQueryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Single popup instance shared by all three levels; onClick checks whether it is showing to
     * decide between opening a level and closing whatever is open.
     */
    private PopupWindow popupWindow = null;
    /**
     * Device rows currently in the grid, each with an isChose flag; after a grid tap exactly one
     * flag is 1. A fresh list replaces it on every successful device load.
     */
    private List<WashingQueryBean> mData;
    /**
     * Bound device read from preferences; when non-null, its stored area IDs and names seed all
     * three levels and trigger an immediate device load.
     */
    private DeviceInfo deviceInfo;
    private MyGridView deviceGrid;
    private AppointmentQueryAdapter adapter;
    /**
     * Intent extra "yuyue", compared by calling equals on it to pick the adapter mode and the
     * device type, so the extra has to be present.
     */
    private String queryName;
    /**
     * Area lists for levels 1, 2 and 3; list positions match the popup rows, so a row click at
     * position p reads the area ID from the same list at p.
     */
    private List<AreaInfo> areaInfos1,areaInfos2,areaInfos3;
    private TextView name1, name2, name3;
    /**
     * Chosen area ID per level; areaID3 is sent as parentId by loadDevByAddress.
     */
    private int areaID1, areaID2, areaID3;
    /**
     * Anchor view; the area popup drops down directly below it.
     */
    private LinearLayout popLayout;
    private Button appointBtn;
    /**
     * Device that the booking button will submit; while it is null the button only toasts.
     */
    private WashingQueryBean appointBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washing_query);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        // initdata runs first because it fills mUserInfo and deviceInfo, which initview reads for
        // the labels and the device request. Its area answers come back through runOnUiThread, and
        // because onCreate itself runs on the UI thread, those posted callbacks can only run after
        // initview has bound name1..name3.
        initdata();
        initview();
        bindclick();
    }

    /**
     * Wires the grid selection and the booking button, so it must run after initview has created
     * deviceGrid and appointBtn.
     */
    private void bindclick() {
        deviceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected bean is kept apart from the isChose flags. It is cleared when the
                // device list is reloaded, so the booking button only submits a device from the
                // current area.
                appointBean = adapter.getItem(position);
                // Every flag is cleared first so only the tapped row stays marked; with three
                // rows, tapping position 1 leaves flags 0, 1, 0.
                for (int i=0; i<mData.size(); i++){
                    mData.get(i).setIsChose(0);
                }
                mData.get(position).setIsChose(1);
                // The same list is handed back and the adapter refreshed so the changed flags are
                // redrawn.
                adapter.setList(mData);
                adapter.notifyDataSetChanged();
            }
        });
        appointBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appointBean == null){
                    toast("请先选择预约的设备");
                }
                else {
                    subscibeDecive(appointBean);
                }
            }
        });
    }

    /**
     * Reads the login and the bound device from the adminInfo preferences and shows the loading
     * dialog that the first JSON answer closes.
     */
    private void initdata() {
        sp = getSharedPreferences("adminInfo",MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        deviceInfo = Common.getBindWashingDeviceInfo(sp);
        loadingDialogProgress = GlobalTools.getInstance().showDailog(this, "加载.");
        // With a bound device the three lists are requested in parallel with known parents (0 for
        // the top level, then QUID, then LDID), and the callbacks do not chain. Without one, only
        // the top level is requested and its callback walks down through the first entries.
        if (deviceInfo != null){
            areaID1 = deviceInfo.QUID;
            areaID2 = deviceInfo.LDID;
            areaID3 = deviceInfo.LCID;
            loadAreaInfo(0, 1);
            loadAreaInfo(areaID1, 2);
            loadAreaInfo(areaID2, 3);
        }
        else {
            loadAreaInfo(0, 1);
        }
    }

    private void initview() {
        queryName = getIntent().getStringExtra("yuyue");
        showMenu("预约" + queryName);
        deviceGrid = (MyGridView) findViewById(R.id.washing_query_listview);
        name1 = (TextView) findViewById(R.id.query_address1_name);
        name2 = (TextView) findViewById(R.id.query_address2_name);
        name3 = (TextView) findViewById(R.id.query_address3_name);
        appointBtn = (Button) findViewById(R.id.appoint_btn);
        popLayout = (LinearLayout) findViewById(R.id.pop_layout);
        // Adapter mode is 0 only when the name is exactly "洗澡"; any other name uses mode 1.
        if (queryName.equals("洗澡")){
            adapter = new AppointmentQueryAdapter(this, 0);
        }
        else {
            adapter = new AppointmentQueryAdapter(this, 1);
        }
        deviceGrid.setAdapter(adapter);
        // Labels come straight from the stored names, and areaID3 already holds LCID, so devices
        // are fetched without waiting for the area lists.
        if (deviceInfo != null){
            name1.setText(deviceInfo.QUName);
            name2.setText(deviceInfo.LDName);
            name3.setText(deviceInfo.LCName);
            loadDevByAddress();
        }
        name1.setOnClickListener(this);
        name2.setOnClickListener(this);
        name3.setOnClickListener(this);
    }

    /**
     * Fetches the child areas of areaId and stores them as the list for areaLevel, with areaId 0
     * asking for the top level. Each call is asynchronous and independent, so answers for
     * different levels can arrive in any order.
     */
    private void loadAreaInfo(final int areaId, final int areaLevel){
        HttpUrl.Builder httpBuilder = HttpUrl.parse(Common.BASE_URL + "device/area/info").newBuilder();
        httpBuilder.addQueryParameter("areaId", String.valueOf(areaId));
        httpBuilder.addQueryParameter("projectId", String.valueOf(mUserInfo.projectId));
        httpBuilder.addQueryParameter("telPhone", String.valueOf(mUserInfo.telPhone));
        httpBuilder.addQueryParameter("phoneSystem", "android");
        httpBuilder.addQueryParameter("appId", KLSdkUtil.mAppId);
        httpBuilder.addQueryParameter("version", KLSdkUtil.versionCode);
        httpBuilder.addQueryParameter("loginCode", mUserInfo.loginCode);
        Request request = new Request.Builder().url(httpBuilder.build()).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(loadingDialogProgress!=null)
                            loadingDialogProgress.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read here on the OkHttp thread, and only the resulting string
                // is handed to the UI thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-JSON body is dropped entirely, and in that case the loading dialog
                        // stays open.
                        if (GlobalTools.isJson(result)){
                            if(loadingDialogProgress!=null)
                                loadingDialogProgress.dismiss();
                            // Any exception in parsing or in the switch, including get(0) on an
                            // empty list, ends in the JSON error toast.
                            try {
                                PublicAreaData publicAreaData = new Gson().fromJson(result, PublicAreaData.class);
                                //成功
                                if(publicAreaData.getErrorCode().equals("0")){
                                    // Without a bound device, levels 1 and 2 each request the next
                                    // level for their first entry and show that entry's name. One
                                    // top-level request therefore fills all three lists: level 1
                                    // answer, then loadAreaInfo(first id, 2), then level 2 answer,
                                    // then loadAreaInfo(first id, 3).
                                    switch (areaLevel){
                                        case 1:
                                            areaInfos1 = publicAreaData.getData();
                                            if (deviceInfo == null){
                                                loadAreaInfo(areaInfos1.get(0).areaId, 2);
                                                name1.setText(areaInfos1.get(0).areaName);
                                            }
                                            break;
                                        case 2:
                                            areaInfos2 = publicAreaData.getData();
                                            if (deviceInfo == null){
                                                loadAreaInfo(areaInfos2.get(0).areaId, 3);
                                                name2.setText(areaInfos2.get(0).areaName);
                                            }
                                            break;
                                        case 3:
                                            // Level 3 ends the chain; devices load only once the
                                            // user picks a third-level area or a bound device has
                                            // supplied areaID3.
                                            areaInfos3 = publicAreaData.getData();
                                            break;
                                    }
                                }else if(publicAreaData.getErrorCode().equals("8")){
                                    Common.logout2(WashingQueryActivity.this,sp,dialogBuilder,publicAreaData.getMessage());
                                }
                            }catch (Exception e){
                                Toast.makeText(WashingQueryActivity.this, R.string.json_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests the devices under areaID3 and rebuilds the grid from the answer; every successful
     * load also clears the current selection.
     */
    private void loadDevByAddress(){
        String deviceTypeId;
        // Device type is "6" only for the literal "洗衣机"; any other query name sends "4".
        if (queryName.equals("洗衣机")){
            deviceTypeId = "6";
        }
        else {
            deviceTypeId = "4";
        }
        HttpUrl.Builder httpBuilder = HttpUrl.parse(Common.BASE_URL + "device/info/byArea").newBuilder();
        httpBuilder.addQueryParameter("deviceTypeId", deviceTypeId);
        httpBuilder.addQueryParameter("parentId", String.valueOf(areaID3));
        httpBuilder.addQueryParameter("projectId", String.valueOf(mUserInfo.projectId));
        httpBuilder.addQueryParameter("telPhone", String.valueOf(mUserInfo.telPhone));
        httpBuilder.addQueryParameter("loginCode", mUserInfo.loginCode);
        httpBuilder.addQueryParameter("phoneSystem", "android");
        httpBuilder.addQueryParameter("version", KLSdkUtil.versionCode);
        Request request = new Request.Builder().url(httpBuilder.build()).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(loadingDialogProgress!=null)
                            loadingDialogProgress.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same guards as loadAreaInfo: non-JSON bodies are ignored, and the first
                        // JSON answer closes the dialog.
                        if (GlobalTools.isJson(result)){
                            if(loadingDialogProgress!=null)
                                loadingDialogProgress.dismiss();
                            WashingQueryResult washingQueryResult = new Gson().fromJson(result, WashingQueryResult.class);
                            if(washingQueryResult.getErrorCode().equals("0")){
                                // A fresh list replaces the old one and appointBean is cleared
                                // with it, so a device chosen in an earlier area cannot be booked.
                                mData = new ArrayList<>();
                                appointBean = null;
                                // A null or empty data array leaves mData empty, which clears the
                                // grid instead of keeping the previous devices.
                                if (washingQueryResult.getData() != null){
                                    if (washingQueryResult.getData().size() > 0){
                                        for (int i=0; i<washingQueryResult.getData().size(); i++){
                                            mData.add(washingQueryResult.getData().get(i));
                                        }
                                    }
                                }
                                adapter.setList(mData);
                                adapter.notifyDataSetChanged();
                            }
                            else if (washingQueryResult.getErrorCode().equals("8")) {
                                Common.logout2(WashingQueryActivity.this,sp,dialogBuilder,washingQueryResult.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows a non-cancelable notice whose single confirm button only closes it; used for booking
     * answers other than success.
     */
    private void showDialog(String str) {
        dialogBuilder.withTitle("提示")
                .withMessage(str)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton2Text("确定")
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                }).show();
    }

    /**
     * Opens the dropdown for one level. It collects that level's names, dims the activity, shows
     * the list below popLayout and points the open level's arrow up. A row tap stores the chosen
     * ID and loads the next level, or the devices for level 3.
     */
    private void showAreaPop(int level){
        final List<String> strList = new ArrayList<>();
        switch (level){
            case 1:
                // A list that is null (not loaded yet or failed) or empty toasts and returns
                // before any popup is built, so popupWindow keeps its previous instance.
                if (areaInfos1 != null){
                    if (areaInfos1.size() != 0){
                        for (int i=0; i<areaInfos1.size(); i++){
                            strList.add(areaInfos1.get(i).areaName);
                        }
                    }
                    else {
                        toast("暂无数据");
                        return;
                    }
                }
                else {
                    toast("暂无数据");
                    return;
                }
                break;
            case 2:
                if (areaInfos2 != null){
                    if (areaInfos2.size() != 0){
                        for (int i=0; i<areaInfos2.size(); i++){
                            strList.add(areaInfos2.get(i).areaName);
                        }
                    }
                    else {
                        toast("暂无数据");
                        return;
                    }
                }
                else {
                    toast("暂无数据");
                    return;
                }
                break;
            case 3:
                if (areaInfos3 != null){
                    if (areaInfos3.size() != 0){
                        for (int i=0; i<areaInfos3.size(); i++){
                            strList.add(areaInfos3.get(i).areaName);
                        }
                    }
                    else {
                        toast("暂无数据");
                        return;
                    }
                }
                else {
                    toast("暂无数据");
                    return;
                }
                break;
        }
        //引入窗口配置文件
        View view = LayoutInflater.from(this).inflate(R.layout.pop_repair_style, null);
        // strList is in the same order as the level's area list, and the row click below relies on
        // that.
        ListView listView = (ListView) view.findViewById(R.id.pop_list);
        RepairPopAdapter repairPopAdapter = new RepairPopAdapter(this);
        repairPopAdapter.setList(strList);
        listView.setAdapter(repairPopAdapter);
        repairPopAdapter.notifyDataSetChanged();

        popupWindow = new PopupWindow(view, RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(com.eldaria.userterminal.R.mipmap.ic_user_info));

        //让背景变暗，如同dialog
        WindowManager.LayoutParams params = WashingQueryActivity.this.getWindow().getAttributes();
        params.alpha = 0.86f;   //0.0-1.0
        WashingQueryActivity.this.getWindow().setAttributes(params);
        // Not focusable and not outside-touchable, so touches outside the popup reach the
        // activity; this is how a second tap on a name label reaches onClick and closes the popup.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        //再设置模式，和Activity的一样，覆盖，调整大小。
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAsDropDown(popLayout);

        // The open level gets the up arrow and the other two get the down arrow.
        Drawable pull_up = getResources().getDrawable(R.drawable.pull_up);
        pull_up.setBounds(0, 0, pull_up.getMinimumWidth(), pull_up.getMinimumHeight());
        Drawable pull_down = getResources().getDrawable(R.drawable.pull_down);
        pull_down.setBounds(0, 0, pull_up.getMinimumWidth(), pull_up.getMinimumHeight());
        switch (level){
            case 1:
                name1.setCompoundDrawables(null, null, pull_up, null);
                name2.setCompoundDrawables(null, null, pull_down, null);
                name3.setCompoundDrawables(null, null, pull_down, null);
                break;
            case 2:
                name2.setCompoundDrawables(null, null, pull_up, null);
                name1.setCompoundDrawables(null, null, pull_down, null);
                name3.setCompoundDrawables(null, null, pull_down, null);
                break;
            case 3:
                name3.setCompoundDrawables(null, null, pull_up, null);
                name1.setCompoundDrawables(null, null, pull_down, null);
                name2.setCompoundDrawables(null, null, pull_down, null);
                break;
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Drawable pull_down = getResources().getDrawable(R.drawable.pull_down);
                pull_down.setBounds(0, 0, pull_down.getMinimumWidth(), pull_down.getMinimumHeight());
                // Picking on level 1 blanks the level 2 and 3 labels and requests level 2 for the
                // new area; picking on level 2 blanks only level 3 and requests it.
                switch (level){
                    case 1:
                        name1.setCompoundDrawables(null, null, pull_down, null);
                        name2.setCompoundDrawables(null, null, pull_down, null);
                        name3.setCompoundDrawables(null, null, pull_down, null);
                        name1.setText(strList.get(position));
                        name2.setText("");
                        name3.setText("");
                        areaID1 = areaInfos1.get(position).areaId;
                        loadAreaInfo(areaID1, 2);
                        break;
                    case 2:
                        name2.setCompoundDrawables(null, null, pull_down, null);
                        name3.setCompoundDrawables(null, null, pull_down, null);
                        name2.setText(strList.get(position));
                        name3.setText("");
                        areaID2 = areaInfos2.get(position).areaId;
                        loadAreaInfo(areaID2, 3);
                        break;
                    case 3:
                        name3.setCompoundDrawables(null, null, pull_down, null);
                        name3.setText(strList.get(position));
                        // Level 3 shows a new loading dialog first, since the initial one was
                        // already closed, and loadDevByAddress dismisses it when its answer
                        // arrives.
                        areaID3 = areaInfos3.get(position).areaId;
                        loadingDialogProgress = GlobalTools.getInstance().showDailog(WashingQueryActivity.this, "加载.");
                        loadDevByAddress();
                        break;
                }
                // Dismissing runs the dismiss listener set below, which restores the window alpha.
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Returning false lets every touch continue to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //恢复背景
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sets alpha back to 1, undoing the 0.86 dim applied when the popup opened; this
                // runs on every dismiss, whether it comes from a row tap or from onClick.
                WindowManager.LayoutParams params = WashingQueryActivity.this.getWindow().getAttributes();
                params.alpha = 1f;
                WashingQueryActivity.this.getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Posts a booking for the selected device's ID as a form to device/booking, along with the
     * login fields.
     */
    private void subscibeDecive(WashingQueryBean washingQueryBean){
        FormBody formBody = new FormBody.Builder()
                .add("deviceId", String.valueOf(washingQueryBean.getDeviceId()))
                .add("telPhone", mUserInfo.telPhone + "")
                .add("projectId", String.valueOf(mUserInfo.projectId))
                .add("loginCode", mUserInfo.loginCode)
                .add("phoneSystem", "android")
                .add("appId", KLSdkUtil.mAppId)
                .add("version", KLSdkUtil.versionCode)
                .build();
        Request request = new Request.Builder().url(Common.BASE_URL + "device/booking").post(formBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(loadingDialogProgress!=null)
                            loadingDialogProgress.dismiss();

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (GlobalTools.isJson(result)){
                            if(loadingDialogProgress!=null)
                                loadingDialogProgress.dismiss();
                            ResultMsg resultMsg = new Gson().fromJson(result, ResultMsg.class);
                            // A null result or a missing code ends silently, with no dialog.
                            if (resultMsg == null || resultMsg.getErrorCode() == null) {
                                return;
                            }
                            //成功
                            if (resultMsg.getErrorCode().equals("0")) {
                                dialogBuilder.withTitle("提示")
                                        .withMessage(resultMsg.getMessage())
                                        .withEffect(Effectstype.Fadein)
                                        .isCancelable(false)
                                        .withButton2Text("确定")
                                        .setButton2Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialogBuilder.dismiss();
                                                EventBus.getDefault().postSticky("washing_order_ok");
                                                finish();
                                            }
                                        }).show();
                            } else {
                                // Any other code, "8" included, shows the server message in a
                                // plain notice and keeps the screen open.
                                showDialog(resultMsg.getMessage());
                            }
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.query_address1_name) {
            // popupWindow is null before the first open, and this check sends that first tap
            // straight to showAreaPop.
            if (popupWindow == null || !popupWindow.isShowing()) {
                showAreaPop(1);
            }
            else {
                popupWindow.dismiss();
                Drawable pull_down = getResources().getDrawable(R.drawable.pull_down);
                pull_down.setBounds(0, 0, pull_down.getMinimumWidth(), pull_down.getMinimumHeight());
                name1.setCompoundDrawables(null, null, pull_down, null);
            }
        } else if (id == R.id.query_address2_name) {
            if (popupWindow == null || !popupWindow.isShowing()) {
                showAreaPop(2);
            }
            else {
                popupWindow.dismiss();
                Drawable pull_down = getResources().getDrawable(R.drawable.pull_down);
                pull_down.setBounds(0, 0, pull_down.getMinimumWidth(), pull_down.getMinimumHeight());
                name2.setCompoundDrawables(null, null, pull_down, null);
            }
        } else if (id == R.id.query_address3_name) {
            if (popupWindow == null || !popupWindow.isShowing()) {
                showAreaPop(3);
            }
            else {
                popupWindow.dismiss();
                Drawable pull_down = getResources().getDrawable(R.drawable.pull_down);
                pull_down.setBounds(0, 0, pull_down.getMinimumWidth(), pull_down.getMinimumHeight());
                name3.setCompoundDrawables(null, null, pull_down, null);
            }
        }
    }
}
