/*
 * Scans for nearby Bluetooth devices whose names carry a fixed prefix and looks each new one up by
 * MAC on the server, falling back to the local device table when the server is marked down. It
 * lists the devices that match the requested device type and the user's project, then opens the
 * matching device screen once one is picked. Startup is a chain: Bluetooth on, then location
 * services on, then the fine-location permission granted, and only then startSearch. Settings
 * screens, permission results and the Bluetooth state listener all re-enter that chain. The found
 * devices live in three collections that are always cleared together. A pick arrives from the list
 * adapter as a BIND_USER_START message; bindSchool either saves the device and navigates at once,
 * or first binds the user to the device's project on the server.
 */
package com.sollator.sdk.ui.search;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.adapter.BratheDeviceAdapter;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.db.GreenDaoHelper;
import com.sollator.sdk.greendao.DeviceInfoDao;
import com.sollator.sdk.response.PublicArrayData;
import com.sollator.sdk.response.PublicGetData;
import com.sollator.sdk.ui.BaseActivity;
import com.sollator.sdk.ui.device.BathingActivity;
import com.sollator.sdk.ui.device.BathingNetActivity;
import com.sollator.sdk.ui.device.BlowingActivity;
import com.sollator.sdk.ui.device.WashingActivity;
import com.sollator.sdk.ui.device.WashingNetActivity;
import com.sollator.sdk.utils.AppUtils;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.DiffuseView;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * SearchDeviceActivity  搜索设备，连接设备
 *
 */
public class SearchDeviceActivity extends BaseActivity {

    //绑定到学校，或者进入对应的设备
    public final static int BIND_USER_START = 998;
    //蓝牙连接超时时间
    private static final int LINK_OUT_TIME = 997;
    private static final int REQUEST_CHECK_LOCATION = 1003;//请求位置服务 code
    private static final int REQUEST_CHECK_PERMISSION = 1004;//请求权限  code
    /**
     * Its text doubles as state: the click handler opens the list only while it reads look_device,
     * which startSearch sets and a Bluetooth shutdown replaces with another string.
     */
    @BindView(R2.id.look_device_txt)
    TextView look_device_txt;
    @BindView(R2.id.close_txt)
    TextView close_txt;
    @BindView(R2.id.bluetooth_school_txt)
    TextView bluetooth_school_txt;
    /**
     * Its text is the search state that the click_view handler reads: start_searching means idle,
     * stop_searching means a scan is running, and bluetooth_search leads to the Bluetooth prompt.
     */
    @BindView(R2.id.search_state_txt)
    TextView search_state_txt;
    /**
     * Shows how many devices are listed; the format string is picked by capture_type wherever the
     * count changes.
     */
    @BindView(R2.id.searching_device_number_txt)
    TextView searching_device_number_txt;
    @BindView(R2.id.device_listview)
    ListView device_listview;//蓝牙扫描设备展示列表
    @BindView(R2.id.device_layout)
    LinearLayout device_layout;//蓝牙扫描设备展示列表
    @BindView(R2.id.click_view)
    View click_view;
    @BindView(R2.id.mDiffuseView)
    DiffuseView mDiffuseView;
    /**
     * Built over mBluetoothDevices and given myHandler, through which a tapped row comes back as a
     * BIND_USER_START message carrying its DeviceInfo.
     */
    private BratheDeviceAdapter bratheDeviceAdapter;
    /**
     * Maps a normalised MAC, where a leading C0 becomes 00, to the address the scanner actually
     * reported. A key here means the device was already looked up in this search, so each device
     * is queried at most once per scan.
     */
    private HashMap<String, String> devicesMap;
    /**
     * 这是扫描到的所有设备的列表已鉴权
     */
    private ArrayList<DeviceInfo> mBluetoothDevices;
    /**
     * Normalised MACs already appended to mBluetoothDevices. Both lookup paths check it before
     * adding, so a device reached by the server path and by the local table is still listed only
     * once.
     */
    private ArrayList<String> mListedMacs;

    /**
     * 模块推送过来的设备型号
     */
    private int capture_type; // 255 为不过滤

    /**
     * 蓝牙搜索操作
     */
    private BluetoothClient mClient;
    /**
     * Built once in initData and reused by every startSearch call.
     */
    private SearchRequest mSearchRequest;

    /**
     * 没有打开蓝牙的情况下，弹出提示信息
     */
    private NiftyDialogBuilder mDialogBuilder;

    /**
     * 设备数据库操作
     */
    private DeviceInfoDao deviceInfoDao;
    /**
     * Created while the activity is constructed, so it runs on the main looper. Returning false
     * lets Handler.handleMessage run as well, which does nothing in an anonymous Handler.
     */
    private Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == BIND_USER_START) {
                //绑定后，进入可操作界面
                DeviceInfo mDeviceInfo = (DeviceInfo) msg.obj;
                // A projectId of 0 is the unbound case: the dialog shows the device's project name
                // and calls bindSchool only if the user confirms.
                if (mUserInfo.projectId == 0) {
                    showBindProject(mDeviceInfo);
                } else {
                    bindSchool(mDeviceInfo);
                }
            }
            return false;
        }
    });
    /**
     * cancleAll cancels only calls whose request tag equals this string.
     */
    private String tag = "water_user";

    /**
     * 绑定校园
     */
    private void bindSchool(final DeviceInfo mDeviceInfo) {
        // Two routes follow: a user already bound to a project just saves the device and opens its
        // screen, while an unbound user is first bound on the server to the device's PrjID.
        // Without a network neither route runs and only the no-network dialog shows.
        if (Common.isNetWorkConnected(mContext)) {//绑定
            if (mUserInfo != null && mUserInfo.projectId != 0) {
                //已经绑定了学校
                SharedPreferences.Editor editor = sp.edit();
                Intent tent = new Intent();
                Bundle bd = new Bundle();
                // Status 4, or status 5 together with isOnline 1, takes the else branch to the
                // networked screens; every other device opens a Bluetooth screen. For example,
                // status 5 with isOnline 0 stays on the Bluetooth branch.
                if (mDeviceInfo.devTypeStatus != 4 && !(mDeviceInfo.devTypeStatus == 5 && mDeviceInfo.isOnline == 1)) {
                    switch (mDeviceInfo.Dsbtypeid) {
                        case CaptureActivity.CAPTURE_WATER:
                            editor.putString("user_brathe" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                            editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                            editor.apply();
                            // A sticky post stays in EventBus after this activity finishes, so a
                            // subscriber that registers later still receives bind_new_decive.
                            EventBus.getDefault().postSticky("bind_new_decive");
                            tent.setClass(mContext, BathingActivity.class);
                            break;
                        case CaptureActivity.CAPTURE_DRINK:
                            editor.putString("user_drink" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                            editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                            editor.apply();
                            EventBus.getDefault().postSticky("bind_new_decive");
                            tent.setClass(mContext, BathingActivity.class);
                            break;
                        case CaptureActivity.CAPTURE_WASHING:
                            editor.putString("user_washing" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                            editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                            editor.apply();
                            EventBus.getDefault().postSticky("bind_new_decive");
                            tent.setClass(mContext, WashingActivity.class);
                            break;
                        case CaptureActivity.CAPTURE_DRYER://吹风机
                            editor.putString("user_direr" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                            editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                            editor.apply();
                            EventBus.getDefault().postSticky("bind_new_decive");
                            tent.setClass(mContext, BlowingActivity.class);
                            break;
                        // Dryer and charger both open BlowingActivity and differ only in the
                        // preference key they write.
                        case CaptureActivity.CAPTURE_ELE://充电器
                            editor.putString("user_charger" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                            editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                            editor.apply();
                            EventBus.getDefault().postSticky("bind_new_decive");
                            tent.setClass(mContext, BlowingActivity.class);
                            break;
                        // An unknown device type on the Bluetooth path closes this screen without
                        // opening any device screen. The networked branch below does the same.
                        default:
                            finish();
                            return;
                    }
                } else {
                    // last_use_device is staged before the switch, but the default case returns
                    // before apply, so for an unknown type none of these edits is saved.
                    editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                    switch (mDeviceInfo.Dsbtypeid) {
                        case CaptureActivity.CAPTURE_WATER:
                            editor.putString("user_brathe" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                            editor.apply();
                            EventBus.getDefault().postSticky("bind_gprs_decive");
                            tent.setClass(mContext, BathingNetActivity.class);
                            break;
                        case CaptureActivity.CAPTURE_DRINK:
                            editor.putString("user_drink" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                            editor.apply();
                            EventBus.getDefault().postSticky("bind_gprs_decive");
                            tent.setClass(mContext, BathingNetActivity.class);
                            break;
                        case CaptureActivity.CAPTURE_WASHING:
                            editor.putString("user_washing" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                            editor.apply();
                            // Washing devices post bind_washing_gprs_decive, while water and drink
                            // devices share bind_gprs_decive.
                            EventBus.getDefault().postSticky("bind_washing_gprs_decive");
                            tent.setClass(mContext, WashingNetActivity.class);
                            break;
                        default:
                            finish();
                            return;
                    }
                }
                // Reached only after a case set the target class, since both defaults return
                // first. The device travels to the next screen as a Serializable under
                // KEY_DEVICE_INFO.
                bd.putSerializable("KEY_DEVICE_INFO", mDeviceInfo);
                tent.putExtras(bd);
                startActivity(tent);
                // Finishing here takes the search screen off the back stack behind the device
                // screen.
                finish();
                return;
            }
            // Both callbacks dismiss this dialog before doing anything else, so it never outlives
            // the request.
            loadingDialogProgress = GlobalTools.getInstance().showDailog(mContext, "绑定中.");

            // The body sends the scanned device's PrjID rather than a project of the user's, along
            // with the user's phone and login code, so the server binds the user to that device's
            // project.
            FormBody fb = new FormBody.Builder().add("projectId", String.valueOf(mDeviceInfo.PrjID))
                    .add("telPhone", mUserInfo.telPhone)
                    .add("phoneSystem", "android")
                    .add("appId", KLSdkUtil.mAppId)
                    .add("version", KLSdkUtil.versionCode)
                    .add("loginCode", mUserInfo.loginCode).build();

            final Request request = new Request.Builder().url(Common.BASE_URL + "user/project/bind").post(fb).build();
            // enqueue delivers these callbacks on an OkHttp worker thread, which is why every UI
            // change below is wrapped in runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialogProgress != null) {
                                loadingDialogProgress.dismiss();
                            }
                            Common.showToast(mContext, R.string.bind_fail, Gravity.CENTER);
                        }
                    });

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read here on the worker thread because reading it is blocking
                    // I/O; only the finished string crosses to the UI thread.
                    final String result = response.body().string();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialogProgress != null) {
                                loadingDialogProgress.dismiss();
                            }

                            try {
                                // A parse failure or a missing field throws into the catch below,
                                // which shows json_error instead of navigating.
                                PublicGetData ms = new Gson().fromJson(result, PublicGetData.class);
                                if (ms.errorCode.equals("0")) {//操作成功
                                    //保存用户信息到本地
                                    final UserInfo mUserInfoAfterBind = new Gson().fromJson(ms.data, UserInfo.class);
                                    mUserInfoAfterBind.loginCode = mUserInfo.loginCode;
                                    SharedPreferences.Editor editor = sp.edit();
                                    Intent tent = new Intent();
                                    Bundle bd = new Bundle();
                                    // Same split as the bound route. Here each Bluetooth case
                                    // starts its screen itself and there is no default, so an
                                    // unmatched type opens nothing and the shared finish below
                                    // just closes this screen.
                                    if (mDeviceInfo.devTypeStatus != 4 && !(mDeviceInfo.devTypeStatus == 5 && mDeviceInfo.isOnline == 1)) {//蓝牙通信的设备
                                        switch (mDeviceInfo.Dsbtypeid) {
                                            case CaptureActivity.CAPTURE_WATER:
                                                editor.putString("user_brathe" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                                                editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                                                editor.putString("user_phone_num", mUserInfoAfterBind.telPhone);
                                                editor.putString("user_info", new Gson().toJson(mUserInfoAfterBind));
                                                editor.apply();
                                                EventBus.getDefault().postSticky("bind_new_decive");
                                                tent.setClass(mContext, BathingActivity.class);
                                                bd.putSerializable("KEY_DEVICE_INFO", mDeviceInfo);
                                                tent.putExtras(bd);
                                                startActivity(tent);
                                                break;
                                            case CaptureActivity.CAPTURE_DRINK:
                                                editor.putString("user_drink" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                                                editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                                                editor.putString("user_phone_num", mUserInfoAfterBind.telPhone);
                                                editor.putString("user_info", new Gson().toJson(mUserInfoAfterBind));
                                                editor.apply();
                                                EventBus.getDefault().postSticky("bind_new_decive");
                                                tent.setClass(mContext, BathingActivity.class);
                                                bd.putSerializable("KEY_DEVICE_INFO", mDeviceInfo);
                                                tent.putExtras(bd);
                                                startActivity(tent);
                                                break;
                                            case CaptureActivity.CAPTURE_WASHING:
                                                editor.putString("user_washing" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                                                editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                                                editor.putString("user_phone_num", mUserInfoAfterBind.telPhone);
                                                editor.putString("user_info", new Gson().toJson(mUserInfoAfterBind));
                                                editor.apply();
                                                EventBus.getDefault().postSticky("bind_new_decive");
                                                tent.setClass(mContext, WashingActivity.class);
                                                bd.putSerializable("KEY_DEVICE_INFO", mDeviceInfo);
                                                tent.putExtras(bd);
                                                startActivity(tent);
                                                break;
                                            case CaptureActivity.CAPTURE_DRYER://吹风机
                                                editor.putString("user_direr" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                                                editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                                                editor.putString("user_phone_num", mUserInfoAfterBind.telPhone);
                                                editor.putString("user_info", new Gson().toJson(mUserInfoAfterBind));
                                                editor.apply();
                                                EventBus.getDefault().postSticky("bind_new_decive");
                                                tent.setClass(mContext, BlowingActivity.class);
                                                bd.putSerializable("KEY_DEVICE_INFO", mDeviceInfo);
                                                tent.putExtras(bd);
                                                startActivity(tent);
                                                break;
                                            case CaptureActivity.CAPTURE_ELE://充电器
                                                editor.putString("user_charger" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                                                editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                                                editor.putString("user_phone_num", mUserInfoAfterBind.telPhone);
                                                editor.putString("user_info", new Gson().toJson(mUserInfoAfterBind));
                                                // commit writes synchronously, unlike apply in the
                                                // other cases; the stored values are the same either
                                                // way.
                                                editor.commit();
                                                EventBus.getDefault().postSticky("bind_new_decive");
                                                tent.setClass(mContext, BlowingActivity.class);
                                                bd.putSerializable("KEY_DEVICE_INFO", mDeviceInfo);
                                                tent.putExtras(bd);
                                                startActivity(tent);
                                                break;
                                        }
                                    } else {//联网通信的设备
                                        // These user entries are staged for every networked
                                        // device, yet the default case returns before apply, so an
                                        // unknown type saves neither the user nor the device.
                                        editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                                        editor.putString("user_phone_num", mUserInfoAfterBind.telPhone);
                                        editor.putString("user_info", new Gson().toJson(mUserInfoAfterBind));
                                        switch (mDeviceInfo.Dsbtypeid) {
                                            case CaptureActivity.CAPTURE_WATER:
                                                editor.putString("user_brathe" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                                                editor.apply();
                                                EventBus.getDefault().postSticky("bind_gprs_decive");
                                                tent.setClass(mContext, BathingNetActivity.class);
                                                break;
                                            case CaptureActivity.CAPTURE_DRINK:
                                                editor.putString("user_drink" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                                                editor.apply();
                                                EventBus.getDefault().postSticky("bind_gprs_decive");
                                                tent.setClass(mContext, BathingNetActivity.class);
                                                break;
                                            case CaptureActivity.CAPTURE_WASHING:
                                                editor.putString("user_washing" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
                                                editor.apply();
                                                EventBus.getDefault().postSticky("bind_washing_gprs_decive");
                                                tent.setClass(mContext, WashingNetActivity.class);
                                                break;
                                            default:
                                                finish();
                                                return;
                                        }
                                        bd.putSerializable("KEY_DEVICE_INFO", mDeviceInfo);
                                        tent.putExtras(bd);
                                        startActivity(tent);
                                    }
                                    // Reached by every Bluetooth case, including an unmatched
                                    // type, and by the networked cases after their startActivity.
                                    finish();
                                } else {//绑定失败
                                    // Error code 8 logs the user out; any other non-zero code only
                                    // shows bind_fail.
                                    if (ms.errorCode.equals("8")) {//退出登录
                                        Common.logout(mContext, sp, dialogBuilder);
                                    } else {
                                        Common.showToast(mContext, R.string.bind_fail, Gravity.CENTER);
                                    }
                                }
                            } catch (Exception e) {
                                Toast.makeText(mContext, R.string.json_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }
            });
        } else {
            Common.showNoNetworkDailog(dialogBuilder, mContext);
        }
    }

    /**
     * 初始化准备数据
     */
    private void initData() {
        // sp and mUserInfo must be loaded before initView, which reads the project name and hands
        // sp to the adapter.
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);//取出样式数据、
        // capture_type restricts which device types get listed; CAPTURE_OTHER, used when the
        // caller passes nothing, lets every type through.
        capture_type = getIntent().getIntExtra("capture_type", CaptureActivity.CAPTURE_OTHER);
        mDialogBuilder = NiftyDialogBuilder.getInstance(this);

        devicesMap = new HashMap<>();
        mBluetoothDevices = new ArrayList<>();
        mListedMacs = new ArrayList<>();

        // Server results of a typed search are cached through this DAO, and loadDeviceInfoFromDB
        // reads them back by MAC.
        deviceInfoDao = GreenDaoHelper.mDaoSession.getDeviceInfoDao();
        mClient = new BluetoothClient(mContext);
        // The four phases run one after another for 60 seconds in total: 5 + 5 + 25 + 25.
        mSearchRequest = new SearchRequest.Builder()
                .searchBluetoothClassicDevice(5000) // 先扫经典蓝牙5s
                .searchBluetoothLeDevice(5000)       // 再扫BLE蓝牙5s
                .searchBluetoothClassicDevice(25000) // 再扫经典蓝牙25s
                .searchBluetoothLeDevice(25000)
                .build();
        // Registered once here and removed in onDestroy; while registered it restarts the startup
        // chain whenever Bluetooth turns on.
        mClient.registerBluetoothStateListener(mBluetoothStateListener);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        showMenu("搜索设备");
        // The school label shows the bound project's name; with no user or an empty name it is
        // hidden entirely.
        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.projectName))
            bluetooth_school_txt.setText(mUserInfo.projectName);
        else
            bluetooth_school_txt.setVisibility(View.GONE);
        // The list starts hidden and showListView reveals it when the first device is listed.
        device_layout.setVisibility(View.GONE);
        bratheDeviceAdapter = new BratheDeviceAdapter(this, mBluetoothDevices, myHandler, sp);
        // The count starts at 0 with the generic format, since nothing has been found yet.
        searching_device_number_txt.setText(String.format(getResources().getString(R.string.search_number_device2),
                mBluetoothDevices.size()));
        device_listview.setAdapter(bratheDeviceAdapter);

        look_device_txt.setOnClickListener(new View.OnClickListener() {//查看设备
            @Override
            public void onClick(View v) {
                if (look_device_txt.getText().toString().equals(getString(R.string.look_device))) {
                    showListView();
                }
            }
        });

        close_txt.setOnClickListener(new View.OnClickListener() {//收起设备列表
            @Override
            public void onClick(View v) {
                closeListView();
            }
        });

        // One tap target whose action depends on search_state_txt's current text; any text other
        // than the three checked does nothing.
        click_view.setOnClickListener(new View.OnClickListener() {//开始或暂停搜索
            @Override
            public void onClick(View v) {
                if (search_state_txt.getText().toString().equals(getString(R.string.start_searching))) {//开始搜索
                    startSearch();
                } else if (search_state_txt.getText().toString().equals(getString(R.string.stop_searching))) {//暂停搜索
                    stopSearch();
                } else if (search_state_txt.getText().toString().equals(getString(R.string.bluetooth_search))) {//蓝牙连接
                    showNoBluetoothDailog();
                }
            }
        });
    }

    /**
     * 从本地读取设备信息
     *
     * @param deviceNum
     */
    private void loadDeviceInfoFromDB(final String deviceNum) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The lookup key is the normalised MAC; unique() expects at most one cached row
                // per MAC.
                DeviceInfo queryDataDevice = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.DevMac.eq(deviceNum)).unique();
                // Rejects a device with no cached row, a PrjID of 0, or, in a typed search, a
                // different Dsbtypeid. Example: a search with capture_type CAPTURE_WASHING skips a
                // cached water heater.
                if (queryDataDevice == null || queryDataDevice.PrjID == 0 || (capture_type != CaptureActivity.CAPTURE_OTHER && queryDataDevice.Dsbtypeid != capture_type))
                    return;
                // A bound user sees only devices of their own project; an unbound user sees
                // devices of any project.
                if (mUserInfo.projectId > 0) {//已经绑定了
                    if (queryDataDevice.PrjID != mUserInfo.projectId) return;
                }

                if (mListedMacs.contains(deviceNum))
                    return;

                // isBle and realMac are taken from the address the scanner reported, not from the
                // normalised key used for lookup.
                queryDataDevice.isBle = AppUtils.isBle(devicesMap.get(deviceNum));
                queryDataDevice.realMac = devicesMap.get(deviceNum);
                mBluetoothDevices.add(queryDataDevice);
                mListedMacs.add(deviceNum);
                bratheDeviceAdapter.changeData(mBluetoothDevices);

                // The count text uses a per-type format; CAPTURE_OTHER and any type not listed
                // keep the previous text, unlike the server path, which uses the generic format.
                switch (capture_type) {
                    case CaptureActivity.CAPTURE_WATER:
                        searching_device_number_txt.setText(String.format(getResources().getString(R.string.search_number_device), mBluetoothDevices.size()));
                        break;
                    case CaptureActivity.CAPTURE_DRINK:
                        searching_device_number_txt.setText(String.format(getResources().getString(R.string.search_number_device4), mBluetoothDevices.size()));
                        break;
                    case CaptureActivity.CAPTURE_WASHING:
                        searching_device_number_txt.setText(String.format(getResources().getString(R.string.search_number_device3), mBluetoothDevices.size()));
                        break;
                    case CaptureActivity.CAPTURE_AIR:
                        searching_device_number_txt.setText(String.format(getResources().getString(R.string.search_number_device9), mBluetoothDevices.size()));
                        break;
                }
                showListView();
            }
        });
    }

    /**
     * 取消掉所有的 操作，比如查询设备等
     */
    private void cancleAll() {
        // Both queued and running calls are scanned, so a request with the tag is cancelled
        // whether or not it has started.
        Dispatcher dispatcher = client.dispatcher();
        synchronized (dispatcher) {
            for (Call call : dispatcher.queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }

            for (Call call : dispatcher.runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * 根据设备 MAC，得到这个对应的设备信息
     */
    private void queryDeciveByMac(final String deviceNum) {
        // Without a network this device is neither queried nor read from the table, and since
        // devicesMap already holds its key the current scan will not try it again.
        if (!Common.isNetWorkConnected(mContext)) {
            Common.showNoNetworkDailog(dialogBuilder, mContext);
            return;
        }

        // macList carries the single MAC just found; the user's projectId and login code go
        // alongside.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(Common.BASE_URL + "device/info/list").newBuilder();
        urlBuilder.addQueryParameter("macList", deviceNum);
        urlBuilder.addQueryParameter("projectId", String.valueOf(mUserInfo.projectId));
        urlBuilder.addQueryParameter("loginCode", mUserInfo.loginCode);
        urlBuilder.addQueryParameter("phoneSystem", "android");
        urlBuilder.addQueryParameter("appId", KLSdkUtil.mAppId);
        urlBuilder.addQueryParameter("version", KLSdkUtil.versionCode);

        final Request request = new Request.Builder()
                .url(urlBuilder.build())
                .get()
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                // -1 is a class-wide flag: later discoveries in onDeviceFounded skip the server
                // and read the local table directly until the flag becomes 1 again, which in this
                // file only a 200 reply sets.
                KLSdkUtil.serviceIsOk = -1;
                loadDeviceInfoFromDB(deviceNum);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result;
                // Only 200 and 502 are handled; any other status drops this device silently, with
                // no fallback to the local table.
                if (response.code() == 200) {//通讯正常
                    KLSdkUtil.serviceIsOk = 1;
                    result = response.body().string();
                    call.cancel();
                } else if (response.code() == 502) {//服务器异常，读取本地数据
                    KLSdkUtil.serviceIsOk = -1;
                    loadDeviceInfoFromDB(deviceNum);
                    return;
                } else {
                    return;
                }

                if (result == null || result.length() == 0) return;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PublicArrayData backData;
                        try {
                            backData = new Gson().fromJson(result, PublicArrayData.class);
                        } catch (JsonSyntaxException e) {
                            return;
                        }
                        if (backData == null)
                            return;
                        // On error code 0, data holds a JSON array of devices; only the first
                        // entry is used, since one MAC was sent.
                        if (backData.errorCode.equals("0")) {//操作成功
                            Type type = new TypeToken<ArrayList<DeviceInfo>>() {
                            }.getType();
                            ArrayList<DeviceInfo> mDeviceList = new Gson().fromJson(backData.data, type);
                            if (mDeviceList == null || mDeviceList.size() <= 0)
                                return;
                            DeviceInfo queryDataDevice = mDeviceList.get(0);
                            if (queryDataDevice == null)
                                return;

                            queryDataDevice.isBle = AppUtils.isBle(devicesMap.get(deviceNum));
                            queryDataDevice.realMac = devicesMap.get(deviceNum);
                            // In a generic search the count is refreshed even when the device was
                            // not added, and the result is not cached locally.
                            if (capture_type == CaptureActivity.CAPTURE_OTHER) {//通用
                                if (queryDataDevice.PrjID == 0) return;
                                if (mUserInfo.projectId <= 0 || queryDataDevice.PrjID == mUserInfo.projectId) {//未绑定，或属于已绑定的项目
                                    if (!mListedMacs.contains(deviceNum)) {
                                        mBluetoothDevices.add(queryDataDevice);
                                        mListedMacs.add(deviceNum);
                                        bratheDeviceAdapter.changeData(mBluetoothDevices);
                                        showListView();
                                    }
                                }

                                searching_device_number_txt.setText(String.format(getResources().getString(R.string.search_number_device2), mBluetoothDevices.size()));
                            } else {
                                // A typed search applies the same filters as loadDeviceInfoFromDB:
                                // non-zero PrjID, matching type, the user's project if bound, and
                                // no duplicate MAC.
                                if (queryDataDevice.PrjID == 0 || queryDataDevice.Dsbtypeid != capture_type)
                                    return;
                                if (mUserInfo.projectId > 0) {//已经绑定了
                                    if (queryDataDevice.PrjID != mUserInfo.projectId) return;
                                }
                                if (mListedMacs.contains(deviceNum))
                                    return;
                                mBluetoothDevices.add(queryDataDevice);
                                mListedMacs.add(deviceNum);
                                bratheDeviceAdapter.changeData(mBluetoothDevices);
                                switch (capture_type) {
                                    case CaptureActivity.CAPTURE_WATER:
                                        searching_device_number_txt.setText(String.format(getResources().getString(R.string.search_number_device), mBluetoothDevices.size()));
                                        break;
                                    case CaptureActivity.CAPTURE_DRINK:
                                        searching_device_number_txt.setText(String.format(getResources().getString(R.string.search_number_device4), mBluetoothDevices.size()));
                                        break;
                                    case CaptureActivity.CAPTURE_WASHING:
                                        searching_device_number_txt.setText(String.format(getResources().getString(R.string.search_number_device3), mBluetoothDevices.size()));
                                        break;
                                    case CaptureActivity.CAPTURE_AIR:
                                        searching_device_number_txt.setText(String.format(getResources().getString(R.string.search_number_device9), mBluetoothDevices.size()));
                                        break;
                                }
                                showListView();
                                // Cached after listing so the local fallback can find this device
                                // by MAC later, even when the server is down.
                                deviceInfoDao.insertOrReplace(queryDataDevice);
                            }
                        } else {
                            // Error code 8 logs out with the server's message; other error codes
                            // are ignored for this device.
                            if (backData.errorCode.equals("8")) {//退出登录
                                Common.logout2(mContext, sp, dialogBuilder, backData.message);
                            }
                        }
                    }
                });


            }
        });
    }

    /**
     * 核查定位服务是否开启，并且申请权限
     */
    private void checkLocation() {
        // Location services are checked before the permission because both are needed before
        // scanning; when they are off, the dialog's settings button comes back here through
        // onActivityResult.
        if (!AppUtils.isLocationEnabled(mContext)) {//位置服务没开启
            showLocationDialog();
            return;
        }
        applyPermission();
    }

    /**
     * Turning Bluetooth on restarts the chain checkLocation, applyPermission, startSearch. Turning
     * it off stops scanning, clears the three collections so stale devices disappear, and hides
     * the list.
     */
    private final BluetoothStateListener mBluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            if (openOrClosed) {//打开了蓝牙
                checkLocation();
            } else {
                stopSearch();
                search_state_txt.setText(R.string.bluetooth_search1);
                searching_device_number_txt.setText(R.string.bluetooth_state_disconnect);
                look_device_txt.setText(R.string.no_shuibiao1);
                devicesMap.clear();
                mListedMacs.clear();
                mBluetoothDevices.clear();
                bratheDeviceAdapter.changeData(mBluetoothDevices);
                closeListView();
            }
        }
    };

    /**
     * 开始进行搜索，并根据搜索结果，进行数据库管理
     */
    private void startSearch() {
        // The label switches first so the next tap stops the search. Clearing all three
        // collections resets the duplicate checks, so devices seen in an earlier scan are looked
        // up again.
        search_state_txt.setText(R.string.stop_searching);
        look_device_txt.setText(R.string.look_device);
        devicesMap.clear();
        mListedMacs.clear();
        mBluetoothDevices.clear();
        bratheDeviceAdapter.changeData(mBluetoothDevices);
        searching_device_number_txt.setText(String.format(getResources().getString(R.string.search_number_device2), mBluetoothDevices.size()));
        mClient.search(mSearchRequest, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                mDiffuseView.start();
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                // Results with an rssi of 0 are skipped, and only names starting with the prefix
                // go on to a lookup.
                if (device.rssi != 0) {
                    if (device.getName() != null && device.getName().startsWith("SOLLATOR")) {
                        // An address beginning with C0 becomes the same string beginning with 00,
                        // so both forms share one key, while devicesMap keeps the original for
                        // realMac.
                        StringBuilder sb = new StringBuilder(device.getAddress());//C0 开头的地址换成 00
                        if (sb.substring(0, 2).equals("C0")) {
                            sb.replace(0, 2, "00");
                        }
                        // Only the first sighting of a normalised MAC triggers a lookup;
                        // serviceIsOk picks the local table or the server.
                        if (!devicesMap.containsKey(sb.toString())) {
                            devicesMap.put(sb.toString(), device.getAddress());
                            if (KLSdkUtil.serviceIsOk == -1) {//服务器挂了，直接从本地读取蓝牙设备信息
                                loadDeviceInfoFromDB(sb.toString());
                            } else {
                                queryDeciveByMac(sb.toString());
                            }
                        }
                    }
                }
            }

            @Override
            public void onSearchStopped() {
                // The no-device dialog appears only when nothing was listed; otherwise the list
                // and labels stay as they are.
                if (mBluetoothDevices == null || mBluetoothDevices.size() == 0) {
                    stopSearch();
                    showNoDevice();
                }
            }

            @Override
            public void onSearchCanceled() {
                search_state_txt.setText(R.string.start_searching);
                mDiffuseView.stop();
            }
        });
    }

    /**
     * Also serves onDestroy and the Bluetooth-off path, and resets the label and animation even
     * when no search is running.
     */
    private void stopSearch() {
        search_state_txt.setText(R.string.start_searching);
        mDiffuseView.stop();
        mClient.stopSearch();
    }

    /**
     * 申请权限
     */
    private void applyPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                // Both branches make the same request with code 60, which
                // onRequestPermissionsResult matches.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                            .ACCESS_FINE_LOCATION}, 60);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                                    .ACCESS_FINE_LOCATION},
                            60);
                }
            } else {
                // Permission already held, so the chain ends here by scanning.
                startSearch();
            }
        } else {//API level 小于 23(Android 6.0) 时无需动态申请
            startSearch();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 60:
                // An empty result array, such as from an interrupted request, counts as a denial
                // and opens the settings dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager
                        .PERMISSION_GRANTED) {
                    startSearch();
                } else {
                    showPermissionDialog();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read: each check re-reads the current system state, so a user who left
        // the setting off sees the same dialog again.
        if (requestCode == REQUEST_CHECK_LOCATION) {
            checkLocation();
        } else if (requestCode == REQUEST_CHECK_PERMISSION) {
            applyPermission();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initView, which touches the bound views, and initData
        // before initView, because the adapter needs mBluetoothDevices and sp.
        setContentView(R.layout.activity_searchdevice);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        ButterKnife.bind(this);
        initData();
        initView();
        // If Bluetooth is off, the hint's OK button turns it on and the state listener then
        // continues with checkLocation.
        if (!mClient.isBluetoothOpened()) {
            showNoBluetoothHint();
        } else {
            checkLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels tagged calls and any running scan, then removes the listener so state changes no
        // longer reach this activity.
        cancleAll();
        stopSearch();
        mClient.unregisterBluetoothStateListener(mBluetoothStateListener);
    }

    /**
     * 没有发现设备弹框
     */
    private void showNoDevice() {
        // Not cancelable: cancel leaves the screen, and search starts a fresh scan with cleared
        // collections.
        dialogBuilder.withTitle(getString(R.string.tips)).withMessage(getString(R.string.no_search_device)).withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                        finish();
                    }
                }).withButton2Text(getString(R.string.search))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSearch();
                        dialogBuilder.dismiss();
                    }
                }).show();
    }

    /**
     * 没有打开蓝牙弹框
     */
    private void showNoBluetoothHint() {
        // Not cancelable; the OK button asks the client to turn Bluetooth on rather than waiting
        // for the user to do it.
        mDialogBuilder.withTitle(getString(R.string.tips)).withMessage(getString(R.string.tips_bluetooth_disconnect)).withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.settings))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openSetting();
                        mDialogBuilder.dismiss();
                    }
                }).withButton2Text(getString(R.string.ok)).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogBuilder.dismiss();
                mClient.openBluetooth();
            }
        }).show();
    }

    /**
     * 收缩列表展示
     */
    private void closeListView() {
        // Closing always plays the slide-out animation, even when the layout is already hidden.
        Animation as = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_to_bottom);
        device_layout.setAnimation(as);
        as.start();
        device_layout.setVisibility(View.GONE);
    }

    /**
     * 展开列表展示
     */
    private void showListView() {
        // Animates only when the layout is not yet visible, so each further device added does not
        // replay the slide-in.
        if (device_layout.getVisibility() != View.VISIBLE) {
            device_layout.setVisibility(View.VISIBLE);
            Animation as = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_from_bottom);
            device_layout.setAnimation(as);
            as.start();
        }
    }

    /**
     * Shown from checkLocation while location services are off; cancel leaves the screen.
     */
    protected void showLocationDialog() {
        dialogBuilder.withTitle(getString(R.string.tips)).withMessage("系统检测到未开启GPS定位服务").withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .withButton2Text(getString(R.string.settings))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                        finish();
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Opened for result so that returning from settings runs checkLocation again.
                startActivityForResult(intent, REQUEST_CHECK_LOCATION);
            }
        }).show();
    }

    protected void showPermissionDialog() {
        // The message includes the app's display name so the user can find it in the system
        // settings.
        dialogBuilder.withTitle(getString(R.string.tips)).withMessage("请前往设置->应用->" + AppUtils.getAppName(mContext)
                + "->权限中打开位置权限，否则功能无法正常运行").withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .withButton2Text(getString(R.string.settings))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                        finish();
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                Intent intent2 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent2.setData(Uri.fromParts("package", getPackageName(), null));
                // Returning from the app details screen runs applyPermission again through
                // onActivityResult.
                startActivityForResult(intent2, REQUEST_CHECK_PERMISSION);
            }
        }).show();
    }

    /**
     * 提示的信息。为绑定学校操作 (选择了再绑定，绑定后，直接就可以类型了)
     *
     * @param mDeviceInfo
     */
    private void showBindProject(final DeviceInfo mDeviceInfo) {
        // Without a dialog builder nothing happens and the tap is dropped.
        if (dialogBuilder == null) return;
        // The message is the device's project name; confirming calls bindSchool, which, with
        // projectId still 0, takes the server bind route.
        dialogBuilder.withTitle("").withTitleBackground(8)
                .withMessage(mDeviceInfo.PrjName).withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .withButton2Text(getString(R.string.sure))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                        finish();
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                bindSchool(mDeviceInfo);
            }
        }).show();
    }
}
