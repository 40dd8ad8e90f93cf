/*
 * Scans Bluetooth for nearby devices, looks up each one's record, and lets the user open the
 * matching device screen. onCreate checks that Bluetooth is on, that location is enabled and that
 * location permission is granted, then calls startSearch. Each accepted scan result is keyed by a
 * normalized MAC and resolved either by getMACInfo over HTTP or by loadDeviceInfoFromDB from the
 * greenDAO table, depending on the shared KLSdkUtil.serviceIsOk flag. Accepted records go into the
 * parallel mBluetoothDevices and mListedMacs lists that back the adapter. A tap comes back through
 * mHandler as LINK_WATER_DEVICE; it either binds the user to the device's project first or goes
 * straight to skipDecive, which saves preferences, posts a sticky EventBus string and starts the
 * device activity.
 */
package com.sollator.sdk.ui.search;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.adapter.WaterDeviceAdapter;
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
 * Screen that searches Bluetooth for nearby devices whose name starts with "SOLLATOR", resolves each
 * MAC to a DeviceInfo (from the server, or from the local database when the server is marked
 * down), lists matches filtered by capture_type and the user's projectId, and opens the device
 * screen when one is picked.
 */
public class WaterDeviceListActivity extends BaseActivity {
    @BindView(R2.id.device_listview)
    ListView device_listview;
    @BindView(R2.id.progressbar_layout)
    LinearLayout progressbar_layout;


    private WaterDeviceAdapter waterDeviceAdapter;
    /**
     * Kept in step with mListedMacs: the two lists are only added to together, so index i of
     * one matches index i of the other.
     */
    private ArrayList<DeviceInfo> mBluetoothDevices;// 扫描到的蓝牙集合
    /**
     * Holds normalized MAC strings, not device names; it is the duplicate guard checked before any
     * device is added to the list.
     */
    private ArrayList<String> mListedMacs;// 扫描到的蓝牙集合
    private BluetoothClient mClient;
    private SearchRequest mSearchRequest;
    private NiftyDialogBuilder mDialogBuilder;
    /**
     * Maps each normalized MAC (a leading "C0" rewritten to "00") to the address the scanner
     * reported. It is both the "already looked up" guard for scan results and the source of
     * realMac and isBle on accepted records; startSearch clears it so a new search looks every
     * device up again.
     */
    private HashMap<String, String> devicesMap;

    private DeviceInfoDao deviceInfoDao;

    /**
     * Read once from the launching intent. It selects which records are listed (254 lists every
     * record the server returns) and which preference keys bindProtect writes.
     */
    private int capture_type;

    //查询超时
    private static final int LINK_OUT_TIME = 998;

    //连接设备
    public static final int LINK_WATER_DEVICE = 999;
    /**
     * Request codes for the two settings screens opened by the dialogs; onActivityResult uses them
     * to re-run the matching check when the user returns.
     */
    private static final int REQUEST_CHECK_LOCATION = 1003;
    private static final int REQUEST_CHECK_PERMISSION = 1004;

    /**
     * Finishes directly, so the screen closes even while a search or request is still running;
     * onDestroy then stops them.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Built during construction, which runs on the main thread, so the handler's messages run
     * there too. initView passes it to WaterDeviceAdapter; a LINK_WATER_DEVICE message carries the
     * chosen DeviceInfo in obj. Returning false in every case lets no other handler logic take
     * over.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            //连接设备
            if (msg.what == LINK_WATER_DEVICE) {
                DeviceInfo device = (DeviceInfo) msg.obj;
                // Ignores a message with no device or a device with no MAC, so a bad row does
                // nothing.
                if (device == null||TextUtils.isEmpty(device.devMac)) {
                    return false;
                }

                // A user with projectId 0 has no project yet, so the device's PrjID is bound on
                // the server first and skipDecive runs only after that succeeds. A user who
                // already has a project may open only devices of that same project.
                if (mUserInfo.projectId==0) {
                    bindProtect(device);
                } else {
                    if (device.PrjID != mUserInfo.projectId) {
                        toast("此设备的项目与您的项目不一致");
                        return false;
                    }
                    skipDecive(device);

                }

            }else if (msg.what == LINK_OUT_TIME) {
                // On timeout with an empty list, hides the spinner, asks whether to search again
                // and stops the scan. If devices are already listed, only the spinner is hidden.
                // Any accepted device removes a pending LINK_OUT_TIME, so this dialog cannot
                // follow a listing.
                if (mBluetoothDevices == null || mBluetoothDevices.size() == 0) {
                    progressbar_layout.setVisibility(View.GONE);
                    showNoDevice();
                    stopSearch();
                } else {
                    progressbar_layout.setVisibility(View.GONE);
                }

            }
            return false;
        }
    });
    /**
     * cancleAll cancels only the calls whose request tag equals this value.
     */
    private String tag = "water";
    /**
     * 0 until a bind response arrives; bindProtect sets it to -1 on any JSON reply, and skipDecive
     * then finishes this list after starting the device screen.
     */
    private int isFrist = 0;

    //绑定项目
    private void bindProtect(DeviceInfo device) {



        // Posts the device's PrjID with the user's phone and loginCode to user/project/bind. On
        // errorCode "0" the returned user record is stored with the current loginCode copied in,
        // and then skipDecive opens the device. Any other code shows bind_fail, and a parse error
        // shows json_error. A failed request or a reply that is not JSON changes nothing on
        // screen.
        FormBody formBody = new FormBody.Builder()
                .add("projectId", String.valueOf(device.PrjID))
                .add("telPhone", String.valueOf(mUserInfo.telPhone))
                .add("loginCode", mUserInfo.loginCode)
                .add("phoneSystem", "android")
                .add("appId", KLSdkUtil.mAppId)
                .add("version", KLSdkUtil.versionCode)
                .build();
        Request request = new Request.Builder()
                .url(Common.BASE_URL + "user/project/bind")
                .post(formBody)
                .build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                // The body is read on OkHttp's worker thread, and everything that touches views,
                // preferences or navigation is posted to the UI thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (GlobalTools.isJson(result)) {
                            // Set before parsing, so even a rejected bind makes the next
                            // skipDecive close this screen.
                            isFrist = -1;
                            try {
                                PublicGetData data = new Gson().fromJson(result, PublicGetData.class);
                                if (data.errorCode.equals("0")) {

                                    // loginCode is copied from the field because the stored user
                                    // record is replaced by this server copy.
                                    UserInfo boundUserInfo = new Gson().fromJson(data.data, UserInfo.class);//这些数据还是用到的。

                                    //填充登录code
                                    boundUserInfo.loginCode = WaterDeviceListActivity.this.mUserInfo.loginCode;

                                    SharedPreferences.Editor editor = sp.edit();
                                    // capture_type decides whether the device is also saved as the
                                    // user's bath or washing device and as last_use_device. Every
                                    // other type stores only the phone number and the user record.
                                    switch (capture_type) {
                                        case CaptureActivity.CAPTURE_WATER:
                                            editor.putString("user_brathe" + Common.getUserPhone(sp), new Gson().toJson(device));
                                            editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(device));
                                            editor.putString("user_phone_num", "" + boundUserInfo.telPhone);
                                            editor.putString("user_info", new Gson().toJson(boundUserInfo));//保存用户信息
                                            editor.apply();
                                            break;

                                        case CaptureActivity.CAPTURE_WASHING:
                                            editor.putString("user_washing" + Common.getUserPhone(sp), new Gson().toJson(device));
                                            editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(device));
                                            editor.putString("user_phone_num", "" + boundUserInfo.telPhone);
                                            editor.putString("user_info", new Gson().toJson(boundUserInfo));//保存用户信息
                                            editor.commit();
                                            break;
                                        default:

                                            editor.putString("user_phone_num", "" + boundUserInfo.telPhone);
                                            editor.putString("user_info", new Gson().toJson(boundUserInfo));//保存用户信息
                                            editor.commit();
                                            break;
                                    }

                                    // Runs only after the preferences have been queued, so the
                                    // device screen opened next can read the new user record.
                                    skipDecive(device);//跳转进去设备

                                }else {
                                    Common.showToast(mContext, R.string.bind_fail, Gravity.CENTER);
                                }


                            } catch (Exception e) {
                                Toast.makeText(mContext, R.string.json_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Holds the dispatcher's lock while walking its queued and running calls, and cancels each
     * call whose request tag equals the tag field. Calls with any other tag are left running.
     */
    private void cancleAll() {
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
     * Location services come first. If they are off, a dialog sends the user to settings, and
     * onActivityResult calls this again on return. Only when they are on does applyPermission
     * continue towards startSearch.
     */
    private void checkLocation() {
        if (!AppUtils.isLocationEnabled(mContext)) {
            showLocationDialog();
        } else {
            applyPermission();
        }
    }

    private void initData() {
        // sp and mUserInfo belong to the shared base class. Every later request reads projectId,
        // telPhone and loginCode from this snapshot, so it must be loaded before any search or
        // click.
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);

        // getExtras() returns null for an intent with no extras, so the caller must supply a
        // bundle. A missing capture_type key reads as 0.
        Bundle bundle = this.getIntent().getExtras();

        capture_type = bundle.getInt("capture_type");

        mDialogBuilder = NiftyDialogBuilder.getInstance(this);
        devicesMap = new HashMap<>();
        mBluetoothDevices = new ArrayList<>();
        mListedMacs = new ArrayList<>();
        deviceInfoDao = GreenDaoHelper.mDaoSession.getDeviceInfoDao();
        mClient = new BluetoothClient(mContext);
        // Chains four scan phases: classic then BLE for 3000 ms each, then classic then BLE for
        // 27000 ms each. onSearchStopped fires only after the whole chain ends.
        mSearchRequest = new SearchRequest.Builder()
                .searchBluetoothClassicDevice(3000)
                .searchBluetoothLeDevice(3000)
                .searchBluetoothClassicDevice(27000)
                .searchBluetoothLeDevice(27000).build();
    }

    private void initView() {

        showMenu("设备列表");

        // The spinner stays hidden until startSearch shows it. The adapter shares the
        // mBluetoothDevices list built in initData, which is why initData must run first.
        progressbar_layout.setVisibility(View.GONE);
        waterDeviceAdapter = new WaterDeviceAdapter(this, mBluetoothDevices, mHandler);
        device_listview.setAdapter(waterDeviceAdapter);
    }

    /**
     * Offline lookup, used when the server is marked down or answers 502. The record for the
     * normalized MAC must have a nonzero PrjID and a Dsbtypeid equal to capture_type. If the user
     * has a project, PrjID must also equal it. Unlike getMACInfo, capture_type 254 has no
     * catch-all here.
     */
    private void loadDeviceInfoFromDB(final String mac) {

        // Callers run on the scanner callback or an OkHttp thread, and the lists, adapter and
        // spinner are only touched on the UI thread. This also serializes the duplicate check
        // against getMACInfo's additions.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                DeviceInfo device = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.DevMac.eq(mac)).unique();

                if (device != null) {

                    if (device.PrjID != 0 && device.Dsbtypeid == capture_type) {

                        if (mUserInfo.projectId > 0) {

                            if (device.PrjID != mUserInfo.projectId) {
                                return;
                            }
                        }

                        // mListedMacs and mBluetoothDevices are appended together, so a MAC seen
                        // by both the server path and the database path is listed only once.
                        if (!mListedMacs.contains(mac)) {
                            // 添加到集合
                            device.isBle = AppUtils.isBle(devicesMap.get(mac));
                            device.realMac = devicesMap.get(mac);
                            // Any listed device cancels a pending timeout so the "no device"
                            // prompt is not shown.
                            mHandler.removeMessages(LINK_OUT_TIME);

                            mBluetoothDevices.add(device);
                            mListedMacs.add(mac);
                            waterDeviceAdapter.changeData(mBluetoothDevices);
                            progressbar_layout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shown when Bluetooth is off. The first button opens settings and the second asks the client
     * to switch Bluetooth on. Neither button starts a search from here.
     */
    private void showNoBluetoothHint() {
        mDialogBuilder.withTitle(getString(R.string.tips))
                .withMessage(getString(R.string.tips_bluetooth_disconnect))
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.settings))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openSetting();
                        mDialogBuilder.dismiss();
                    }
                })
                .withButton2Text(getString(R.string.ok))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialogBuilder.dismiss();
                        mClient.openBluetooth();
                    }
                })
                .show();
    }

    /**
     * Non-cancelable prompt after a search finds nothing. Cancel closes the screen and Search
     * calls startSearch, which clears the old results first.
     */
    private void showNoDevice() {
        dialogBuilder.withTitle(getString(R.string.tips))
                .withMessage(getString(R.string.no_search_device))
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        finish();
                    }
                })
                .withButton2Text(getString(R.string.search))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSearch();
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }

    /**
     * Picks the target screen from Dsbtypeid and the device's status, stores the device under
     * per-phone preference keys, posts a sticky EventBus string and starts the screen with the
     * device under KEY_DEVICE_INFO. The sticky post happens before startActivity so a subscriber
     * that registers later still receives it. Dryer and electric devices go to BlowingActivity
     * without any preference write of their own.
     */
    private void skipDecive(DeviceInfo device) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_DEVICE_INFO", device);
        SharedPreferences.Editor editor = sp.edit();
        // In this branch, a Dsbtypeid outside 4 to 8 leaves the intent with no component, so no
        // screen is opened.
        if (device.devTypeStatus == 4 || (device.devTypeStatus == 5 && device.isOnline == 1)) {
            // devTypeStatus 4, or 5 while isOnline is 1, takes the networked screens and the
            // "gprs" event names. Every other status takes the plain screens below.
            editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(device));

            switch (device.Dsbtypeid) {
                case CaptureActivity.CAPTURE_WATER:
                    editor.putString("user_brathe" + Common.getUserPhone(sp), new Gson().toJson(device));
                    editor.apply();
                    EventBus.getDefault().postSticky("bind_gprs_decive");
                    intent.setClass(mContext, BathingNetActivity.class);

                    break;

                case CaptureActivity.CAPTURE_DRINK:
                    editor.putString("user_drink" + Common.getUserPhone(sp), new Gson().toJson(device));
                    editor.apply();
                    EventBus.getDefault().postSticky("bind_gprs_decive");
                    intent.setClass(mContext, BathingNetActivity.class);

                    break;

                case CaptureActivity.CAPTURE_WASHING:
                    editor.putString("user_washing" + Common.getUserPhone(sp), new Gson().toJson(device));
                    editor.apply();
                    EventBus.getDefault().postSticky("bind_washing_gprs_decive");
                    intent.setClass(mContext, WashingNetActivity.class);

                    break;

                case CaptureActivity.CAPTURE_DRYER:
                case CaptureActivity.CAPTURE_ELE:
                    intent.setClass(mContext, BlowingActivity.class);
                    break;

            }
            if (intent.getComponent() != null) {
                intent.putExtras(bundle);
                startActivity(intent);
            }

        } else {
            //绑定项目成功

            if (device.Dsbtypeid == CaptureActivity.CAPTURE_OTHER) {
                toast("绑定项目成功!");
            }

            // Here every saved type writes last_use_device and its own key together. WATER and
            // DRINK share BathingActivity.
            switch (device.Dsbtypeid) {
                case CaptureActivity.CAPTURE_WATER:
                    editor.putString("user_brathe" + Common.getUserPhone(sp), new Gson().toJson(device));
                    editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(device));
                    editor.apply();
                    EventBus.getDefault().postSticky("bind_new_decive");
                    intent.setClass(mContext, BathingActivity.class);
                    break;

                case CaptureActivity.CAPTURE_DRINK:
                    editor.putString("user_drink" + Common.getUserPhone(sp), new Gson().toJson(device));
                    editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(device));
                    editor.apply();
                    EventBus.getDefault().postSticky("bind_new_decive");
                    intent.setClass(mContext, BathingActivity.class);
                    break;

                case CaptureActivity.CAPTURE_WASHING:
                    editor.putString("user_washing" + Common.getUserPhone(sp), new Gson().toJson(device));
                    editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(device));
                    editor.commit();

                    EventBus.getDefault().postSticky("bind_new_decive");
                    intent.setClass(mContext, WashingActivity.class);


                    break;

                case CaptureActivity.CAPTURE_DRYER:
                case CaptureActivity.CAPTURE_ELE:
                    intent.setClass(mContext, BlowingActivity.class);

                    break;

            }
            // 未知类型不跳转
            if (intent.getComponent() != null) {
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
        // Only after a bind reply (isFrist -1) does the list close. Opening a device directly
        // leaves the list on the back stack.
        if (isFrist == -1) {
            finish();
        }

    }

    /**
     * Resets all result state and shows the spinner before scanning. Clearing devicesMap and
     * mListedMacs is what lets the same devices be looked up and listed again on a retry.
     */
    private void startSearch() {

        devicesMap.clear();
        mListedMacs.clear();
        mBluetoothDevices.clear();
        waterDeviceAdapter.changeData(mBluetoothDevices);
        progressbar_layout.setVisibility(View.VISIBLE);

        // 开始搜索
        mClient.search(mSearchRequest, new SearchResponse() {
            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onDeviceFounded(SearchResult device) {

                // Drops entries with no signal reading or without the "SOLLATOR" name prefix.
                if (device.rssi == 0 || device.getName() == null || !device.getName().startsWith("SOLLATOR")) {
                    return;
                }

                // Normalizes the key: an address starting with "C0" is stored as "00". For
                // example, C0:AA:BB:CC:DD:EE becomes 00:AA:BB:CC:DD:EE. The server query, database
                // lookup and duplicate checks all use this form.
                StringBuilder mac = new StringBuilder(device.getAddress());

                if (mac.substring(0, 2).equals("C0")) {
                    mac.replace(0, 2, "00");
                }

                // Scanners report the same device many times during a search, so only the first
                // sighting in each search triggers a lookup.
                if (devicesMap.containsKey(mac.toString())) {
                    return;
                }
                devicesMap.put(mac.toString(), device.getAddress());

                // serviceIsOk is shared through KLSdkUtil. While it is -1 every new device is
                // resolved from the database. In this class only a 200 reply sets it back to 1,
                // and that reply can only come from getMACInfo.
                if (KLSdkUtil.serviceIsOk == -1) {
                    loadDeviceInfoFromDB(mac.toString());
                }else {
                    getMACInfo(mac.toString());
                }

            }

            @Override
            public void onSearchStopped() {

                //判断是否搜索到设备
                if (mBluetoothDevices == null || mBluetoothDevices.size() == 0) {
                    // Reached only when the whole scan chain ended with an empty list.
                    stopSearch();
                    showNoDevice();
                }
            }

            @Override
            public void onSearchCanceled() {

            }
        });
    }

    private void stopSearch() {

        mClient.stopSearch();
    }

    /**
     * On API 23 and above, fine location must be granted at runtime before scanning. Both request
     * paths use request code 60, which onRequestPermissionsResult matches. Below API 23 no runtime
     * grant exists, so the search starts at once.
     */
    public void applyPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int locationPermission = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(WaterDeviceListActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(WaterDeviceListActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 60);
                } else {
                    ActivityCompat.requestPermissions(WaterDeviceListActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 60);
                }
            } else {
                startSearch();
            }
        } else {
            startSearch();
        }
    }

    /**
     * Queries device/info/list for one normalized MAC and the user's project, and only the first
     * returned record is used. Which records get listed depends on capture_type: 254 lists any
     * record. CAPTURE_OTHER needs a nonzero PrjID, and the user's project when they have one.
     * Other values need Dsbtypeid to equal capture_type, and the user's project when they have
     * one. Network failure and 502 fall back to loadDeviceInfoFromDB.
     */
    protected void getMACInfo(final String address) {

        // Without a connection the no-network dialog is shown and the device is neither looked up
        // nor listed, not even from the database.
        if (!Common.isNetWorkConnected(mContext)) {
            Common.showNoNetworkDailog(dialogBuilder, mContext);
            return;
        }

        HttpUrl.Builder builder = HttpUrl.parse(Common.BASE_URL + "device/info/list").newBuilder();

        builder.addQueryParameter("macList", address);
        builder.addQueryParameter("projectId", String.valueOf(mUserInfo.projectId));
        builder.addQueryParameter("phoneSystem", "android");
        builder.addQueryParameter("appId", KLSdkUtil.mAppId);
        builder.addQueryParameter("version", KLSdkUtil.versionCode);
        builder.addQueryParameter("loginCode", mUserInfo.loginCode);

        Request request = new Request.Builder()
                .url(builder.build())
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                call.cancel();
                // Marks the server down for all later sightings, then resolves this MAC from the
                // database.
                KLSdkUtil.serviceIsOk = -1;//网络异常了写
                loadDeviceInfoFromDB(address);

            }

            @Override
            public void onResponse(final Call call, Response response) {

                try {
                    if (response.code() == 200) {
                        final String result = response.body().string();

                        // A 200 marks the server as reachable even if the body then proves not to
                        // be JSON.
                        KLSdkUtil.serviceIsOk = 1;
                        call.cancel();

                        if (!GlobalTools.isJson(result)) {
                            return;
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                PublicArrayData data = new Gson().fromJson(result, PublicArrayData.class);

                                if (data.errorCode.equals("0")) {

                                    Type listType = new TypeToken<ArrayList<DeviceInfo>>() {
                                    }.getType();
                                    // data.data holds a JSON array of DeviceInfo. An empty array
                                    // or a null first item leaves the device unlisted.
                                    ArrayList<DeviceInfo> mBackList = new Gson().fromJson(data.data, listType);

                                    if (mBackList == null || mBackList.size() <= 0) {
                                        return;
                                    }

                                    DeviceInfo device = mBackList.get(0);

                                    if (device == null) {
                                        return;
                                    }

                                    // realMac and isBle are set before any filter, from the
                                    // scanner's address for this normalized key.
                                    device.isBle = AppUtils.isBle(devicesMap.get(address));
                                    device.realMac = devicesMap.get(address);
                                    if (capture_type == 254) {
                                        if (!mListedMacs.contains(address)) {
                                            // 添加到集合
                                            mHandler.removeMessages(LINK_OUT_TIME);

                                            mBluetoothDevices.add(device);
                                            mListedMacs.add(address);
                                            waterDeviceAdapter.changeData(mBluetoothDevices);
                                            progressbar_layout.setVisibility(View.GONE);
                                        }
                                    }
                                    else if (capture_type == CaptureActivity.CAPTURE_OTHER) {//绑定项目

                                        // For CAPTURE_OTHER a record without a project (PrjID 0)
                                        // is never listed, whatever the user's project.
                                        if (device.PrjID==0)return;
                                        if (mUserInfo.projectId > 0) {

                                            if (device.PrjID != mUserInfo.projectId) {

                                                return;
                                            }
                                            if (!mListedMacs.contains(address)) {
                                                // 添加到集合
                                                mHandler.removeMessages(LINK_OUT_TIME);

                                                mBluetoothDevices.add(device);
                                                mListedMacs.add(address);
                                                waterDeviceAdapter.changeData(mBluetoothDevices);
                                                progressbar_layout.setVisibility(View.GONE);

                                            }

                                        } else {

                                            if (!mListedMacs.contains(address)) {
                                                // 添加到集合
                                                mHandler.removeMessages(LINK_OUT_TIME);

                                                mBluetoothDevices.add(device);
                                                mListedMacs.add(address);
                                                waterDeviceAdapter.changeData(mBluetoothDevices);
                                                progressbar_layout.setVisibility(View.GONE);

                                            }
                                        }
                                    }
                                    else if (device.Dsbtypeid == capture_type) {

                                        // Only in this branch, with the user in a project and the
                                        // device matching it, is the record written to the
                                        // database. That cache is what loadDeviceInfoFromDB later
                                        // reads, and insertOrReplace keeps one row per key when
                                        // the same device is seen again.
                                        if (mUserInfo.projectId > 0) {

                                            if (device.PrjID != mUserInfo.projectId) {

                                                return;
                                            }
                                            if (!mListedMacs.contains(address)) {
                                                // 添加到集合
                                                mHandler.removeMessages(LINK_OUT_TIME);

                                                mBluetoothDevices.add(device);
                                                mListedMacs.add(address);
                                                waterDeviceAdapter.changeData(mBluetoothDevices);
                                                progressbar_layout.setVisibility(View.GONE);

                                                //保存设备到数据库
                                                deviceInfoDao.insertOrReplace(device);
                                            }

                                        } else {

                                            if (!mListedMacs.contains(address)) {
                                                // 添加到集合
                                                mHandler.removeMessages(LINK_OUT_TIME);

                                                mBluetoothDevices.add(device);
                                                mListedMacs.add(address);
                                                waterDeviceAdapter.changeData(mBluetoothDevices);
                                                progressbar_layout.setVisibility(View.GONE);

                                            }
                                        }
                                    }

                                } else if (data.errorCode.equals("8")) {
                                    // errorCode "8" stops the timeout and hands the server's
                                    // message to Common.logout2. Any other nonzero code is dropped
                                    // silently.
                                    mHandler.removeMessages(LINK_OUT_TIME);
                                    Common.logout2(mContext, sp, dialogBuilder, data.message);

                                }
                            }
                        });

                    } else if (response.code() == 502) {

                        // 502 uses the database for this MAC but leaves serviceIsOk unchanged, so
                        // the next sighting still tries the server. Other status codes list
                        // nothing.
                        loadDeviceInfoFromDB(address);
                    }

                } catch (Exception e) {
                    // Reading the body or any error thrown before the UI post ends here with a
                    // json_error toast. Errors inside the posted Runnable are not caught by this
                    // block.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, R.string.json_error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });
    }


    /**
     * Returning from either settings screen re-runs the check that sent the user there, whatever
     * the result code, so the flow repeats until the user fixes it or cancels.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_LOCATION) {
            checkLocation();
        } else if (requestCode == REQUEST_CHECK_PERMISSION) {
            applyPermission();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: ButterKnife must bind the views before initView uses them, and
        // initData must create the lists, handler client and DAO before initView builds the
        // adapter.
        setContentView(R.layout.activity_devicelist);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color),0);
        // 初始化注解框架
        ButterKnife.bind(this);
        // 初始化控件相关数据
        initData();
        // 初始化主界面控件
        initView();

        // With Bluetooth off, the location and permission checks are skipped and no search starts
        // from here.
        if (!mClient.isBluetoothOpened()) {
            showNoBluetoothHint();
            return;
        }

        checkLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the pending timeout, network calls and scan so none of them reach this screen's
        // views after it is gone.
        mHandler.removeMessages(LINK_OUT_TIME);

        //取消网络连接
        cancleAll();


        // 停止搜索
        stopSearch();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 60 from applyPermission is handled. A denial or an empty result (the
        // request was interrupted) shows the permission dialog instead of searching.
        if (requestCode == 60) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSearch();
            } else {
                showPermissionDialog();
            }
        }
    }

    /**
     * The Settings button opens the system location settings for REQUEST_CHECK_LOCATION, so
     * checkLocation runs again on return. Cancel closes the screen.
     */
    protected void showLocationDialog() {
        dialogBuilder.withTitle(getString(R.string.tips))
                .withMessage("系统检测到未开启GPS定位服务")
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        finish();
                    }
                }).withButton2Text(getString(R.string.settings))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, REQUEST_CHECK_LOCATION);

                    }
                })
                .show();
    }

    /**
     * Points the user to the app's details page with the package name as data. Returning there
     * goes through REQUEST_CHECK_PERMISSION and back into applyPermission.
     */
    protected void showPermissionDialog() {
        dialogBuilder.withTitle(getString(R.string.tips))
                .withMessage("请前往设置->应用->" + AppUtils.getAppName(mContext) + "->权限中打开位置权限，否则功能无法正常运行")
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        finish();
                    }
                }).withButton2Text(getString(R.string.settings))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, REQUEST_CHECK_PERMISSION);
                    }
                })
                .show();
    }
}
