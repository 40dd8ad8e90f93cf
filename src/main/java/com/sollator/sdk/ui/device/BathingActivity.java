/*
 * Runs one Bluetooth water-meter session for the device passed in the intent. BluetoothService
 * reports connection events and raw reads to mHandler. Each raw read is parsed by AnalyTools,
 * which calls back into this activity as its WaterCodeListener. The Handler messages, the listener
 * callbacks and the icon clicks all move the shared mState between disconnected, idle and working.
 * onViewClicked branches on mState, so it must follow the device's replies. The HTTP replies reach
 * package-visible methods such as writeFateToDevice and postBathConsumInfos through FateCallback
 * and ConsumeDataCallback.
 */
package com.sollator.sdk.ui.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollator.bluesdk.service.BluetoothService;
import com.sollator.bluesdk.utils.AnalyTools;
import com.sollator.bluesdk.utils.CmdType;
import com.sollator.bluesdk.utils.CmdUtils;
import com.sollator.bluesdk.utils.DigitalTrans;
import com.sollator.bluesdk.utils.WaterCodeListener;
import com.sollator.sdk.R;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.DownFateBean;
import com.sollator.sdk.db.GreenDaoHelper;
import com.sollator.sdk.greendao.DownFateBeanDao;
import com.sollator.sdk.response.DownFateEntity;
import com.sollator.sdk.response.PublicPostConsumeData;
import com.sollator.sdk.ui.BaseActivity;
import com.sollator.sdk.ui.ConsumeActivity;
import com.sollator.sdk.ui.RechageActivity;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;

import java.io.IOException;
import java.nio.ByteBuffer;

import butterknife.ButterKnife;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Description: 蓝牙洗澡/饮水（水表）。连接设备后点图标开始：向服务器取费率（FateCallback），
 * 钥匙设备先设钥匙号，再把费率下发到设备；再点结束：结束消费、采集消费数据，上传服务器
 * （ConsumeDataCallback），把返回的记录写回设备后进入消费详情。
 * extras：Serializable "KEY_DEVICE_INFO"，boolean "IS_BIND_ALREADY"。
 */
public class BathingActivity extends BaseActivity implements WaterCodeListener {
    /**
     * 设备状态：0 未连接，1 已连接空闲，2 使用中
     */
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_IDLE = 1;
    private static final int STATE_WORKING = 2;

    TextView pName;
    ImageView deciveIcon;
    ProgressBar progressBar;
    TextView proState;
    TextView deciveName;
    TextView decivePerMonney;
    TextView remainMonney;

    BluetoothService conn;
    DeviceInfo deviceInfo;
    /**
     * 设备查询返回的设备类型，"20" 为钥匙设备
     */
    String deviceType = "";
    boolean isKeyDevice;
    DownFateBeanDao downFateBeanDao;
    /**
     * Server rate response; it must be set before writeFateToDevice runs, which reads its data.
     */
    DownFateEntity downFateEntity;
    PublicPostConsumeData consumeData;
    /**
     * Reset to 0 both when ending succeeds and when a record is written back.
     */
    int uploadCount;
    /**
     * caijishujuOnback numbers each upload as this value plus one, so with the default 0 the group
     * id sent is 1.
     */
    int uploadLastGroupId;
    /**
     * Message built once from DevName in initData.
     */
    String occupiedInfo;
    /**
     * 用户信息所在的 SharedPreferences（adminInfo）与对话框（即 dialogBuilder），Common.logout2 退出登录时使用
     */
    SharedPreferences adminPrefs;
    NiftyDialogBuilder logoutDialog;

    /**
     * Written only on the main thread by the Handler and the device callbacks; resetDeviceView and
     * onViewClicked read it to pick the icon, the text and the action.
     */
    private int mState = STATE_DISCONNECTED;
    /**
     * Falls back to 0 when no user info is stored. It is used as the account in the end command
     * and as the fallback account in the rate frame.
     */
    private int mAccountId;
    private int mGroupId;

    /**
     * The Handler is created in a field initializer, so it binds to the thread that builds the
     * activity. Its Callback therefore runs the UI updates on that thread.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case BluetoothService.MESSAGE_CONNECTED:
                    progressBar.setVisibility(View.GONE);
                    mState = STATE_IDLE;
                    proState.setText("已连接");
                    // 先查询设备类型与状态
                    conn.write(CmdUtils.frame(CmdType.CMD_TYPE_CHAXUESHEBEI, new byte[]{0x00}));
                    break;
                case BluetoothService.MESSAGE_CONNECT_FAILED:
                    progressBar.setVisibility(View.GONE);
                    mState = STATE_DISCONNECTED;
                    proState.setText("连接失败，点击设备名称重新连接");
                    break;
                case BluetoothService.MESSAGE_CONNECTION_LOST:
                    cancelPordialog();
                    // The old state is kept so the disconnect dialog only appears when a session
                    // was in use. A drop while idle just resets the view.
                    int old = mState;
                    mState = STATE_DISCONNECTED;
                    resetDeviceView();
                    if (old == STATE_WORKING) {
                        showErrorInfo(getString(R.string.tips_bluetooth_disconnect));
                    }
                    break;
                case BluetoothService.MESSAGE_READ:
                    // AnalyTools dispatches the parsed reply to the listener registered in
                    // initData.
                    AnalyTools.analyWaterDatas((byte[]) message.obj);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bathing);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        ButterKnife.bind(this);
        // initData must run before initView, which reads deviceInfo and mUserInfo.
        initData(getIntent());
        initView();
        // Without a Bluetooth adapter no connection is attempted. The view is still initialised
        // underneath the dialog.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            showNoBluetoothDailog();
            return;
        }
        connectBlue();
    }

    private void initData(Intent intent) {
        adminPrefs = getSharedPreferences("adminInfo", MODE_PRIVATE);
        // logoutDialog is the same builder object as dialogBuilder, not a second dialog.
        logoutDialog = dialogBuilder;
        mUserInfo = Common.getUserInfo(adminPrefs);
        mAccountId = mUserInfo != null ? mUserInfo.accountId : 0;
        // Requires the KEY_DEVICE_INFO extra; getExtras() returning null would throw here.
        deviceInfo = (DeviceInfo) intent.getExtras().getSerializable("KEY_DEVICE_INFO");
        isKeyDevice = !TextUtils.isEmpty(deviceInfo.keyNo);
        occupiedInfo = deviceInfo.DevName + " 正在被其他用户使用";
        downFateBeanDao = GreenDaoHelper.mDaoSession.getDownFateBeanDao();
        // Registering here routes every parsed device reply to this activity until onDestroy
        // clears it.
        AnalyTools.setWaterCodeListener(this);
        conn = new BluetoothService(mHandler);
    }

    private void initView() {
        showMenu(deviceInfo.Dsbtypeid == CaptureActivity.CAPTURE_DRINK ? "饮水" : "洗澡");
        pName.setText(deviceInfo.PrjName);
        deciveName.setText(deviceInfo.DevName);
        decivePerMonney.setText("--");
        if (mUserInfo != null) {
            // The balance shown is paid money plus given money together.
            remainMonney.setText(Common.getShowMonty(mUserInfo.accountMoney + mUserInfo.accountGivenMoney, getString(R.string.yuan1)));
        }
        resetDeviceView();
    }

    private void connectBlue() {
        proState.setText("正在连接设备…");
        progressBar.setVisibility(View.VISIBLE);
        // realMac is preferred when present; otherwise devMac is used.
        String mac = TextUtils.isEmpty(deviceInfo.realMac) ? deviceInfo.devMac : deviceInfo.realMac;
        conn.connect(mac);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.device_name_txt) {
            // Tapping the name only reconnects; it does nothing while connected.
            if (conn.getState() != BluetoothService.STATE_CONNECTED) {
                connectBlue();
            }
        } else if (id == R.id.device_state_img) {
            if (conn.getState() != BluetoothService.STATE_CONNECTED) {
                connectBlue();
            } else if (mState == STATE_IDLE) {
                // The icon stays disabled until resetDeviceView or showErrorInfo re-enables it,
                // which blocks double taps while a request is pending.
                deciveIcon.setEnabled(false);
                loadingDialogProgress = GlobalTools.getInstance().showDailog(this, "开启中..");
                requestFate();
            } else if (mState == STATE_WORKING) {
                deciveIcon.setEnabled(false);
                loadingDialogProgress = GlobalTools.getInstance().showDailog(this, "结束中..");
                // ByteBuffer is big-endian by default, so account 258 is sent as 00 00 01 02.
                ByteBuffer data = ByteBuffer.allocate(4).putInt(mAccountId);
                conn.write(CmdUtils.frame(CmdType.CMD_TYPE_JIESHUXIAOFEI, data.array()));
            }
        }
    }

    /**
     * 向服务器取本设备的费率，结果交给 FateCallback
     */
    private void requestFate() {
        // mUserInfo must be non-null here. deviceType is still empty if the device query reply has
        // not arrived yet.
        FormBody body = new FormBody.Builder()
                .add("devId", String.valueOf(deviceInfo.DevID))
                .add("devMac", deviceInfo.devMac)
                .add("smallTypeId", String.valueOf(deviceInfo.DevTypeID))
                .add("deviceType", deviceType)
                .add("projectId", String.valueOf(mUserInfo.projectId))
                .add("accountId", String.valueOf(mAccountId))
                .add("telPhone", mUserInfo.telPhone)
                .add("loginCode", mUserInfo.loginCode)
                .add("phoneSystem", "android")
                .add("appId", String.valueOf(KLSdkUtil.mAppId))
                .add("version", KLSdkUtil.versionCode)
                .build();
        Request request = new Request.Builder().url(Common.BASE_URL + "order/downRate").post(body).build();
        // enqueue runs asynchronously. The callback receives this activity and handles the reply.
        client.newCall(request).enqueue(new FateCallback(this));
    }

    /**
     * 把费率下发到设备：账号、计费方式、单价、计费时长、最低金额、最小计费单位、赠送金额（4 字节，
     * 计费方式 1 字节）和自动断开时间（2 字节，分钟）
     */
    void writeFateToDevice() throws IOException {
        // Both a missing rate and a failed write surface as IOException, and callers show them as
        // a Bluetooth disconnect.
        DownFateBean fate = downFateEntity.getData();
        if (fate == null) {
            throw new IOException("no fate");
        }
        decivePerMonney.setText(Common.getShowMonty(toInt(fate.getPerMoney()), getString(R.string.yuan1)));
        // 27 bytes: account 4, charge method 1, five 4-byte amounts 20, auto-disconnect 2.
        ByteBuffer data = ByteBuffer.allocate(27);
        // If the server returns account 0, the logged-in account is used instead.
        data.putInt(fate.getAccountId() != 0 ? fate.getAccountId() : mAccountId);
        data.put((byte) fate.getChargeMethod());
        data.putInt(toInt(fate.getPerMoney()));
        data.putInt(toInt(fate.getRate()));
        data.putInt(toInt(fate.getMinMoney()));
        data.putInt(toInt(fate.getMinChargeUnit()));
        data.putInt(toInt(fate.getGivenMoney()));
        data.putShort((short) fate.getAutoDisConTime());
        // write returning false means nothing was sent, so the device will not confirm in
        // xiafafeilvOnback.
        if (!conn.write(CmdUtils.frame(CmdType.CMD_TYPE_XIAFAFEILV, data.array()))) {
            throw new IOException("not connected");
        }
    }

    private static int toInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        // The value is parsed as a float and truncated, so "12.9" gives 12. Empty or null gives 0,
        // and non-numeric text throws NumberFormatException.
        return (int) Float.parseFloat(value);
    }

    /**
     * 上传采集到的消费数据，结果交给 ConsumeDataCallback
     */
    private void uploadConsume(String timeId, int originWater, int originPower, int curWater, int curPower, byte[] userinfo) {
        FormBody body = new FormBody.Builder()
                .add("devId", String.valueOf(deviceInfo.DevID))
                .add("devMac", deviceInfo.devMac)
                .add("smallTypeId", String.valueOf(deviceInfo.DevTypeID))
                .add("timeId", timeId)
                .add("groupId", String.valueOf(mGroupId))
                .add("originWater", String.valueOf(originWater))
                .add("originPower", String.valueOf(originPower))
                .add("curWater", String.valueOf(curWater))
                .add("curPower", String.valueOf(curPower))
                .add("userInfo", DigitalTrans.bytesToHexString(userinfo))
                .add("projectId", String.valueOf(mUserInfo.projectId))
                .add("accountId", String.valueOf(mAccountId))
                .add("telPhone", mUserInfo.telPhone)
                .add("loginCode", mUserInfo.loginCode)
                .add("phoneSystem", "android")
                .add("version", KLSdkUtil.versionCode)
                .build();
        Request request = new Request.Builder().url(Common.BASE_URL + "order/consume").post(body).build();
        // timeId and mGroupId are captured now, so the callback sees the values of this upload
        // even if later ones change them.
        client.newCall(request).enqueue(new ConsumeDataCallback(this, timeId, mGroupId));
    }

    /**
     * 把服务器返回的消费记录写回设备，设备确认后（fanhuicunchuOnback）本次消费结束
     */
    void postBathConsumInfos(String clData) {
        uploadCount = 0;
        // An empty record skips the write-back and ends the session at once.
        if (TextUtils.isEmpty(clData)) {
            finishConsume();
            return;
        }
        // The hex record is decoded to bytes. The device's confirmation then arrives in
        // fanhuicunchuOnback.
        conn.write(CmdUtils.frame(CmdType.CMD_TYPE_FANHUIJILU, DigitalTrans.hexStringToBytes(clData)));
    }

    private void finishConsume() {
        cancelPordialog();
        Intent intent = new Intent(mContext, ConsumeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("consume_data", consumeData);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing means back from the details screen does not return to this finished session.
        finish();
    }

    void cancelPordialog() {
        // Leaves the dialog alone when none exists or it is already closed; it always hides the
        // progress bar.
        if (loadingDialogProgress != null && loadingDialogProgress.isShowing()) {
            loadingDialogProgress.dismiss();
        }
        progressBar.setVisibility(View.GONE);
    }

    void resetDeviceView() {
        // The icon is always re-enabled. Image and text follow mState and whether the device is a
        // drinking one.
        deciveIcon.setEnabled(true);
        boolean drink = deviceInfo.Dsbtypeid == CaptureActivity.CAPTURE_DRINK;
        if (mState == STATE_WORKING) {
            deciveIcon.setImageResource(drink ? R.drawable.one_yinshui : R.drawable.one_xizao);
            proState.setText("使用中，点击图标结束");
        } else {
            deciveIcon.setImageResource(drink ? R.drawable.one_yinshui_disable : R.drawable.one_xizao_disable);
            proState.setText(mState == STATE_IDLE ? "已连接，点击图标开始" : getString(R.string.bluetooth_state_disconnect));
        }
    }

    private void showDialog(String msg, final boolean finish) {
        // The shared dialogBuilder is reused. With finish true, confirming also closes the
        // activity.
        dialogBuilder.withTitle(getString(R.string.tips))
                .withMessage(msg)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton2Text(getString(R.string.sure))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        if (finish) {
                            finish();
                        }
                    }
                })
                .show();
    }

    void showErrorInfo(String msg) {
        cancelPordialog();
        // Errors keep the screen open and re-enable the icon so the user can retry. showWarnInfo
        // closes the screen instead.
        deciveIcon.setEnabled(true);
        showDialog(msg, false);
    }

    void showWarnInfo(String msg) {
        cancelPordialog();
        showDialog(msg, true);
    }

    void showFailTips(String msg) {
        showDialog(msg, false);
    }

    void showInterruptTips(String msg) {
        showToast(msg);
    }

    void showOccupiedDialog(String msg) {
        showDialog(msg, true);
    }

    void showBalanceTips(String msg) {
        // Cancel only closes the dialog. Recharge opens RechageActivity without finishing this
        // one.
        dialogBuilder.withTitle(getString(R.string.tips))
                .withMessage(msg)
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

    // ---- 设备应答 (AnalyTools) ----

    @Override
    public void chaxueNewshebeiOnback(boolean status, int devicetype, int devicestatus, int deviceid, int imei, byte[] cardatr, byte[] snr, int port, int unit, int treatyNO, int treatyPT, String vmac) {
        // A failed query keeps the idle state set on connection.
        if (!status) {
            return;
        }
        // Stored as a decimal string for the deviceType field of the rate request.
        deviceType = String.valueOf(devicetype);
        // 设备仍在为本账号计费（如上次未结束），直接进入使用中
        mState = devicestatus == 1 ? STATE_WORKING : STATE_IDLE;
        resetDeviceView();
    }

    @Override
    public void settingKeyCallback(boolean status, int keyType, String err) {
        // Only after the key number is accepted does the rate go to the device.
        if (!status) {
            showErrorInfo(err);
            return;
        }
        try {
            writeFateToDevice();
        } catch (IOException e) {
            showErrorInfo(getString(R.string.tips_bluetooth_disconnect));
        }
    }

    @Override
    public void xiafafeilvOnback(boolean status, byte[] userinfo) {
        // The loading dialog closes here, after the device answers the rate frame.
        cancelPordialog();
        if (!status) {
            showErrorInfo("费率下发失败，请重试");
            return;
        }
        // The session counts as working only once the device confirms the rate.
        mState = STATE_WORKING;
        resetDeviceView();
    }

    @Override
    public void startDeal(boolean status, byte[] pData) {
    }

    @Override
    public void stopDeal(boolean status) {
    }

    @Override
    public void jieshufeilvOnback(boolean status, int userid) {
        if (!status) {
            showErrorInfo("结束失败，请重试");
            return;
        }
        // Setting idle before collection means a connection drop during upload shows no disconnect
        // dialog, because the Handler checks for working.
        mState = STATE_IDLE;
        uploadCount = 0;
        // Asks the device for the consumption data; the reply is handled in caijishujuOnback.
        CmdUtils.caijishuju(conn, false);
    }

    @Override
    public void caijishujuOnback(boolean status, String deviceName, int originWater, int originPower, int curWater, int curPower, byte[] userinfo) {
        if (!status) {
            showErrorInfo(getString(R.string.abnormal_upload_data));
            return;
        }
        // 用户信息前 6 字节为本次消费的时间编号，全 0 表示设备没有记录时间
        byte[] time = new byte[6];
        // At most 6 bytes are copied. A shorter userinfo, say 4 bytes, leaves the last 2 time
        // bytes zero.
        System.arraycopy(userinfo, 0, time, 0, Math.min(6, userinfo.length));
        mGroupId = uploadLastGroupId + 1;
        uploadConsume(DigitalTrans.bytesToHexString(time), originWater, originPower, curWater, curPower, userinfo);
    }

    @Override
    public void fanhuicunchuOnback(boolean status) {
        if (!status) {
            showErrorInfo(getString(R.string.abnormal_upload_data));
            return;
        }
        finishConsume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops late replies reaching a finished activity. Pending Handler messages
        // are dropped before the link is closed.
        AnalyTools.setWaterCodeListener(null);
        mHandler.removeCallbacksAndMessages(null);
        if (conn != null) {
            conn.disconnect();
        }
    }
}
