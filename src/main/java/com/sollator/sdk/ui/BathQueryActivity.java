/*
 * Lets the user choose an area in three levels, see the device counts and device grid for the
 * chosen third-level area, and book a device there. initdata reads the stored user and bound
 * device from the "adminInfo" preferences and requests area option lists through loadAreaInfo. A
 * bound device supplies all three ids, so every level and the device list load at once; without
 * one, only level 1 is requested and each response chains the next level from its first entry.
 * Tapping a name opens showAreaPop, whose picks reset the lower levels and reload them. Every
 * network callback moves to the UI thread with runOnUiThread before it touches views or fields,
 * and they all share one loadingDialogProgress.
 */
package com.sollator.sdk.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.adapter.ApartmentQueryAdapter;
import com.sollator.sdk.adapter.RepairPopAdapter;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.ApartmentDeviceBean;
import com.sollator.sdk.databean.ApartmentQueryResult;
import com.sollator.sdk.databean.AreaInfo;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.ResultMsg;
import com.sollator.sdk.response.PublicAreaData;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.MyGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BathQueryActivity extends BaseActivity implements View.OnClickListener {
    private MyGridView gridView;
    private TextView name1, name2, name3;
    private TextView status1, status2, status3;
    /**
     * The most recent popup from showAreaPop. onClick checks it to decide whether a tap opens or
     * closes, and the field is not cleared after dismissal.
     */
    private PopupWindow popupWindow = null;
    private Button appointBtn;
    private LinearLayout popLayout;

    private ApartmentQueryAdapter adapter;

    private DeviceInfo deviceInfo;
    /**
     * The device list for the current level-3 area, handed to the grid adapter with setList. Its
     * size decides whether booking is allowed.
     */
    private List<ApartmentDeviceBean> mData;
    /**
     * Selected area id per level; areaID3 is the one whose devices are listed and booked.
     * clearDevices resets areaID3 to 0.
     */
    private int areaID1, areaID2, areaID3;

    /**
     * Option lists per level. Each stays null until that level's first successful response, and a
     * later response for the same level replaces it.
     */
    private List<AreaInfo> areaInfos1, areaInfos2, areaInfos3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apartment_query);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        // initdata must run first because it sets sp, mUserInfo, deviceInfo and mData, which
        // initview and loadDevByAddress read. Its requests answer through runOnUiThread from
        // OkHttp threads, which posts to the UI queue, so the views found in initview exist before
        // any callback uses them.
        initdata();
        initview();
        bindclick();
    }

    private void bindclick() {
        appointBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mData starts as an empty list from initdata and is swapped only by
                // loadDevByAddress and clearDevices, so it is never null here, but it is empty
                // until a device list has loaded.
                if (mData.size() == 0) {
                    toast("请先选择预约的设备");
                    return;
                }
                subscibeDecive();
            }
        });
    }

    private void initdata() {
        sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        deviceInfo = Common.getBindBratheDeviceInfo(sp);
        mData = new ArrayList<>();
        // Every request below dismisses this one dialog, so it closes when the first request fails
        // or returns JSON.
        loadingDialogProgress = GlobalTools.getInstance().showDailog(BathQueryActivity.this, "加载.");

        // With a bound device, levels 1 to 3 are requested together, each with its parent id taken
        // from the device, so their responses may arrive in any order.
        if (deviceInfo != null) {
            areaID1 = deviceInfo.QUID;
            areaID2 = deviceInfo.LDID;
            areaID3 = deviceInfo.LCID;

            loadAreaInfo(0, 1);
            loadAreaInfo(areaID1, 2);
            loadAreaInfo(areaID2, 3);
        } else {
            loadAreaInfo(0, 1);
        }

    }


    private void initview() {
        showMenu("预约洗澡");
        gridView = findViewById(R.id.washing_query_listview);
        name1 = findViewById(R.id.query_address1_name);
        name2 = findViewById(R.id.query_address2_name);
        name3 = findViewById(R.id.query_address3_name);

        status1 = findViewById(R.id.apartment_dev_status_1);
        status2 = findViewById(R.id.apartment_dev_status_2);
        status3 = findViewById(R.id.apartment_dev_status_3);

        appointBtn = findViewById(R.id.appoint_btn);
        popLayout = findViewById(R.id.pop_layout);

        adapter = new ApartmentQueryAdapter(mContext);
        gridView.setAdapter(adapter);

        if (deviceInfo != null) {
            name1.setText(deviceInfo.QUName);
            name2.setText(deviceInfo.LDName);
            name3.setText(deviceInfo.LCName);

            loadDevByAddress();
        }

        name1.setOnClickListener(this);
        name2.setOnClickListener(this);
        name3.setOnClickListener(this);
    }

    private void loadAreaInfo(final int areaID, final int num) {
        // num says which level the response fills, 1 to 3, and areaID is that level's parent. The
        // top level is requested with 0.
        HttpUrl.Builder builder = HttpUrl.parse(Common.BASE_URL + "device/area/info").newBuilder();
        builder.addQueryParameter("areaId", String.valueOf(areaID));
        builder.addQueryParameter("projectId", String.valueOf(mUserInfo.projectId));
        builder.addQueryParameter("telPhone", String.valueOf(mUserInfo.telPhone));
        builder.addQueryParameter("loginCode", mUserInfo.loginCode);
        builder.addQueryParameter("phoneSystem", "android");
        builder.addQueryParameter("appId", KLSdkUtil.mAppId);
        builder.addQueryParameter("version", KLSdkUtil.versionCode);

        Request request = new Request.Builder().url(builder.build())
                .get().build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialogProgress != null)
                            loadingDialogProgress.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the OkHttp thread, and only the resulting String is
                // passed to the UI thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A body that is not JSON is dropped, and the loading dialog is left as it
                        // is.
                        if (GlobalTools.isJson(result)) {
                            if (loadingDialogProgress != null)
                                loadingDialogProgress.dismiss();
                            try {
                                PublicAreaData publicAreaData = new Gson().fromJson(result, PublicAreaData.class);
                                if (publicAreaData.getErrorCode().equals("0")) {
                                    // Without a bound device, levels 1 and 2 each show their first
                                    // entry and request the next level for it. For example, a top
                                    // list [A, B] shows A and loads A's level-2 list, whose first
                                    // entry then loads level 3. The chain does not update areaID1
                                    // or areaID2, and it leaves areaID3 unset, so no devices load
                                    // until the user picks at level 3.
                                    switch (num) {
                                        case 1:
                                            areaInfos1 = publicAreaData.getData();
                                            if (deviceInfo == null) {
                                                loadAreaInfo(areaInfos1.get(0).areaId, 2);
                                                name1.setText(areaInfos1.get(0).areaName);
                                            }
                                            break;
                                        case 2:
                                            areaInfos2 = publicAreaData.getData();
                                            if (deviceInfo == null) {
                                                loadAreaInfo(areaInfos2.get(0).areaId, 3);
                                                name2.setText(areaInfos2.get(0).areaName);
                                            }
                                            break;
                                        case 3:
                                            areaInfos3 = publicAreaData.getData();
                                            break;
                                    }
                                } else if (publicAreaData.getErrorCode().equals("8")) {
                                    Common.logout2(BathQueryActivity.this, sp, dialogBuilder, publicAreaData.getMessage());
                                }

                            } catch (Exception e) {
                                Toast.makeText(BathQueryActivity.this, R.string.json_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Lists the devices under areaID3, which is sent as both areaId and parentId, and fills the
     * three count labels and the grid. The result replaces mData instead of adding to it.
     */
    private void loadDevByAddress() {
        HttpUrl.Builder builder = HttpUrl.parse(Common.BASE_URL + "device/booking/listAndRank").newBuilder();
        builder.addQueryParameter("areaId", String.valueOf(areaID3));
        builder.addQueryParameter("bigTypeId", "4");
        builder.addQueryParameter("parentId", String.valueOf(areaID3));
        builder.addQueryParameter("projectId", String.valueOf(mUserInfo.projectId));
        builder.addQueryParameter("telPhone", String.valueOf(mUserInfo.telPhone));
        builder.addQueryParameter("loginCode", mUserInfo.loginCode);
        builder.addQueryParameter("phoneSystem", "android");
        builder.addQueryParameter("appId", KLSdkUtil.mAppId);
        builder.addQueryParameter("version", KLSdkUtil.versionCode);

        Request request = new Request.Builder().url(builder.build())
                .get().build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialogProgress != null)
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
                        if (GlobalTools.isJson(result)) {
                            if (loadingDialogProgress != null)
                                loadingDialogProgress.dismiss();
                            // Unlike loadAreaInfo, parsing here is not wrapped in try/catch, so a
                            // malformed JSON body throws on the UI thread.
                            ApartmentQueryResult apartmentQueryResult = new Gson().fromJson(result, ApartmentQueryResult.class);
                            // Putting the literal first lets a null errorCode fall through both
                            // branches without an exception.
                            if ("0".equals(apartmentQueryResult.getErrorCode())) {
                                // With null data, the labels, mData and the grid keep their
                                // previous contents.
                                if (apartmentQueryResult.getData() != null) {
                                    // Counts are formatted in the default locale; for example, 3
                                    // idle devices show as 空闲:3台.
                                    status1.setText(String.format(Locale.getDefault(), "空闲:%d台", apartmentQueryResult.getData().getSpareNumber()));
                                    status2.setText(String.format(Locale.getDefault(), "使用中:%d台", apartmentQueryResult.getData().getUsingNumber()));
                                    status3.setText(String.format(Locale.getDefault(), "已预约:%d台", apartmentQueryResult.getData().getBookingNumber()));
                                    mData = apartmentQueryResult.getData().getDeviceList();
                                    adapter.setList(mData);
                                    adapter.notifyDataSetChanged();
                                }
                            } else if ("8".equals(apartmentQueryResult.getErrorCode())) {
                                Common.logout2(BathQueryActivity.this, sp, dialogBuilder, apartmentQueryResult.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Used after a level-1 or level-2 pick. Emptying mData makes the booking button refuse until a
     * level-3 area is picked and its list loads, so the 0 in areaID3 is never posted from that
     * path.
     */
    private void clearDevices() {
        areaID3 = 0;
        mData = new ArrayList<>();
        adapter.setList(mData);
        adapter.notifyDataSetChanged();
    }

    /**
     * A single-button message dialog on the shared dialogBuilder. It cannot be cancelled, and its
     * button only dismisses it.
     */
    private void showDialog(String msg) {
        dialogBuilder.withTitle("提示").withMessage(msg).withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton2Text("确定").setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        }).show();
    }

    /**
     * Shows the option list for the given level below popLayout and flips that level's arrow to pull_up
     * while the others show pull_down. If that level has no options yet it only toasts and no
     * popup is created.
     */
    private void showAreaPop(final int level) {
        // Names are added in the same order as the level's AreaInfo list, so one item position
        // indexes both lists.
        final List<String> strList = new ArrayList<>();
        switch (level) {
            case 1:
                if (areaInfos1 == null || areaInfos1.size() == 0) {
                    toast("暂无数据");
                    return;
                }
                for (int i = 0; i < areaInfos1.size(); i++)
                    strList.add(areaInfos1.get(i).areaName);
                break;
            case 2:
                if (areaInfos2 == null || areaInfos2.size() == 0) {
                    toast("暂无数据");
                    return;
                }
                for (int i = 0; i < areaInfos2.size(); i++)
                    strList.add(areaInfos2.get(i).areaName);
                break;
            case 3:
                if (areaInfos3 == null || areaInfos3.size() == 0) {
                    toast("暂无数据");
                    return;
                }
                for (int i = 0; i < areaInfos3.size(); i++)
                    strList.add(areaInfos3.get(i).areaName);
                break;
        }

        View contentView = LayoutInflater.from(BathQueryActivity.this).inflate(R.layout.pop_repair_style, null);
        ListView lv = contentView.findViewById(R.id.pop_list);
        RepairPopAdapter adapter = new RepairPopAdapter(BathQueryActivity.this);
        adapter.setList(strList);
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This background is replaced by the BitmapDrawable set below before the popup is shown.
        ColorDrawable dw = new ColorDrawable(com.eldaria.userterminal.R.mipmap.ic_user_info);
        popupWindow.setBackgroundDrawable(dw);

        // Dims the whole activity window to 0.86 alpha while the popup is open. The dismiss
        // listener set last restores it to 1.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.86f; //设置窗口透明度
        getWindow().setAttributes(layoutParams);


        // Because the popup is neither focusable nor outside-touchable, taps outside it reach the
        // activity's views. A second tap on a name therefore lands in onClick, which closes the
        // open popup.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAsDropDown(popLayout);

        Drawable mDrawable = getResources().getDrawable(R.drawable.pull_up);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());

        Drawable mDrawable1 = getResources().getDrawable(R.drawable.pull_down);
        mDrawable1.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());

        switch (level) {
            case 1:
                name1.setCompoundDrawables(null, null, mDrawable, null);
                name2.setCompoundDrawables(null, null, mDrawable1, null);
                name3.setCompoundDrawables(null, null, mDrawable1, null);
                break;
            case 2:
                name2.setCompoundDrawables(null, null, mDrawable, null);
                name1.setCompoundDrawables(null, null, mDrawable1, null);
                name3.setCompoundDrawables(null, null, mDrawable1, null);
                break;
            case 3:
                name3.setCompoundDrawables(null, null, mDrawable, null);
                name1.setCompoundDrawables(null, null, mDrawable1, null);
                name2.setCompoundDrawables(null, null, mDrawable1, null);
                break;
        }


        // 设置每个子布局的事件监听
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Drawable mDrawable = getResources().getDrawable(R.drawable.pull_down);
                mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                // Picking a level clears every level below it, both the shown name and, through
                // the reload, the stored option list for the next level; the level-3 id and the
                // device list are reset, and areaID2 keeps its old value until set again.
                switch (level) {
                    // The position indexes areaInfos1 because strList was built from it in order.
                    case 1:
                        name1.setCompoundDrawables(null, null, mDrawable, null);
                        name2.setCompoundDrawables(null, null, mDrawable, null);
                        name3.setCompoundDrawables(null, null, mDrawable, null);
                        name1.setText(strList.get(position));
                        name2.setText("");
                        name3.setText("");
                        areaID1 = areaInfos1.get(position).areaId;
                        clearDevices();
                        // This response replaces areaInfos2. Without a bound device, its chain
                        // also refills name2 with the first entry and loads level 3 for it.
                        loadAreaInfo(areaID1, 2);
                        break;
                    case 2:
                        name2.setCompoundDrawables(null, null, mDrawable, null);
                        name3.setCompoundDrawables(null, null, mDrawable, null);
                        name2.setText(strList.get(position));
                        name3.setText("");
                        areaID2 = areaInfos2.get(position).areaId;
                        clearDevices();
                        loadAreaInfo(areaID2, 3);
                        break;
                    // Only a level-3 pick loads devices. It stores a fresh loading dialog in the
                    // shared field so that loadDevByAddress's callbacks dismiss this one.
                    case 3:
                        name3.setCompoundDrawables(null, null, mDrawable, null);
                        name3.setText(strList.get(position));
                        areaID3 = areaInfos3.get(position).areaId;
                        loadingDialogProgress = GlobalTools.getInstance().showDailog(BathQueryActivity.this, "加载.");
                        loadDevByAddress();
                        break;
                }
                popupWindow.dismiss();
            }
        });
        // A PopupWindow keeps a single dismiss listener, so the one set below replaces this empty
        // one.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // Returning false leaves every touch to the popup's own views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景为正常比例
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f; //设置窗口透明度
                getWindow().setAttributes(layoutParams);
            }
        });
    }

    /**
     * Posts a booking form for areaID3, with bigTypeId matching the value loadDevByAddress uses.
     * It is reached only from the booking button once mData is non-empty.
     */
    private void subscibeDecive() {
        RequestBody body = new FormBody.Builder()
                .add("areaId", String.valueOf(areaID3))
                .add("bigTypeId", "4")
                .add("telPhone", mUserInfo.telPhone)
                .add("projectId", String.valueOf(mUserInfo.projectId))
                .add("loginCode", mUserInfo.loginCode)
                .add("phoneSystem", "android")
                .add("appId", KLSdkUtil.mAppId)
                .add("version", KLSdkUtil.versionCode)
                .build();
        Request request = new Request.Builder().url(Common.BASE_URL + "device/bookingApartment")
                .post(body).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialogProgress != null)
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
                        if (GlobalTools.isJson(result)) {
                            if (loadingDialogProgress != null) {
                                loadingDialogProgress.dismiss();
                            }

                            ResultMsg msg = new Gson().fromJson(result, ResultMsg.class);
                            // A null message or null code is ignored. Code 0 shows the server
                            // message, and confirming it ends the activity. Any other code, 8
                            // included, only shows the message through showDialog.
                            if (msg != null && msg.getErrorCode() != null) {
                                if (msg.getErrorCode().equals("0")) {
                                    dialogBuilder.withTitle("提示").withMessage(msg.getMessage()).withEffect(Effectstype.Fadein)
                                            .isCancelable(false)
                                            .withButton2Text("确定").setButton2Click(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialogBuilder.dismiss();
                                            // Posted as sticky, so an EventBus subscriber that
                                            // registers later still receives it.
                                            EventBus.getDefault().postSticky("washing_order_ok");
                                            finish();
                                        }
                                    }).show();
                                } else {
                                    showDialog(msg.getMessage());
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Each name acts as a toggle. With no popup, or a closed one, the tap opens that level's list.
     * While any popup is showing, a tap on any name only closes it and resets that name's arrow to
     * pull_down.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.query_address1_name) {
            if (popupWindow == null || !popupWindow.isShowing()) {
                showAreaPop(1);
            } else {
                popupWindow.dismiss();
                Drawable mDrawable = getResources().getDrawable(R.drawable.pull_down);
                mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                name1.setCompoundDrawables(null, null, mDrawable, null);
            }
        } else if (id == R.id.query_address2_name) {
            if (popupWindow == null || !popupWindow.isShowing()) {
                showAreaPop(2);
            } else {
                popupWindow.dismiss();
                Drawable mDrawable = getResources().getDrawable(R.drawable.pull_down);
                mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                name2.setCompoundDrawables(null, null, mDrawable, null);
            }
        } else if (id == R.id.query_address3_name) {
            if (popupWindow == null || !popupWindow.isShowing()) {
                showAreaPop(3);
            } else {
                popupWindow.dismiss();
                Drawable mDrawable = getResources().getDrawable(R.drawable.pull_down);
                mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                name3.setCompoundDrawables(null, null, mDrawable, null);
            }
        }
    }
}
