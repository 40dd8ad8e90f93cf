/*
 * Runs the screen for one Bluetooth device, showing its name, model, state, price and remaining
 * balance, and it implements WaterCodeListener to receive that listener's results. Bluetooth
 * adapter and bond changes arrive through mStatusReceive, and the service's connection events and
 * reads arrive through mHandler. Both paths turn each event into a numeric code for updateUI, and
 * the handler can also disconnect, stop the server or retry with connectBlue. Bytes read from the
 * device go to AnalyTools.analyWaterDatas. The other method bodies pass this, their own parameters
 * and a fixed int and long to Utils.rL.
 */
package com.sollator.sdk.ui.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollator.bluesdk.service.BluetoothService;
import com.sollator.bluesdk.utils.AnalyTools;
import com.sollator.bluesdk.utils.WaterCodeListener;
import com.sollator.sdk.R;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.databean.WashingModelInfo;
import com.sollator.sdk.greendao.DownFateBeanDao;
import com.sollator.sdk.response.DownFateEntity;
import com.sollator.sdk.response.PublicPostConsumeData;
import com.sollator.sdk.ui.BaseActivity;
import com.netease.nis.sdkwrapper.Utils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Method bodies are dispatched by index through the protection wrapper {@link Utils#rL(Object[])}.
 */
public class BlowingActivity extends BaseActivity implements WaterCodeListener {
	/**
	 * Evaluates to 60000, so the value only reads as sixty seconds when it is taken as
	 * milliseconds.
	 */
	private static final int DELAY_TIME = 60 * 1000;// 60秒
	@BindView(R.id.decive_name)
	TextView deciveName;
	@BindView(R.id.pname)
	TextView pName;
	@BindView(R.id.pro_state)
	TextView proState;
	@BindView(R.id.per_monney)
	TextView decivePerMonney;
	@BindView(R.id.remain_monney)
	TextView remainMonney;
	@BindView(R.id.decive_icon)
	ImageView deciveIcon;
	@BindView(R.id.decive_model)
	TextView deciveModel;
	@BindView(R.id.progressBar)
	ProgressBar progressBar;
	@BindView(R.id.model_chose)
	LinearLayout model_chose;
	private DeviceInfo mDeviceInfo;
	private BluetoothAdapter mBluetoothAdapter;
	private BluetoothService mBtService;
	private WashingModelInfo mModelInfo;
	private int mType;
	private String mDeviceName;
	private int littleType;
	private int mGruo;
	private String modelString;
	private String mBlueVersion = "";
	private String mMac;
	private int maccid;
	private String consumeTimeId;
	private String consumeYk;
	private DownFateEntity downFateEntity;
	private DownFateBeanDao mDownFateBeanDao;
	private PublicPostConsumeData publicPostConsumeData;
	private int offCount;

	/**
	 * Starts at 0; no shown code writes it.
	 */
	private int mState = 0;
	private byte[] mTacTimeBuffer;
	/**
	 * Counts bond-state events that report BOND_NONE and is never reset here.
	 * chaxueNewshebeiOnback has a parameter with the same name that hides this field inside that
	 * method.
	 */
	private int connectFailed = 0;
	// The dialog the Bluetooth state receiver closes; its declaration went with the hidden bodies.
	private com.sollator.sdk.widget.dialog.NiftyDialogBuilder mNiftyDialogBuilder;
	/**
	 * Incremented once for each handler message with what == 4, after executeDownFate has run.
	 */
	private int matchFailed = 0;
	private boolean mIsDownRate = false;
	private boolean mIsNeedSettingKeyNo = false;

	/**
	 * Reacts to the adapter being switched off or on (BluetoothAdapter.STATE_OFF, STATE_ON) and to
	 * bond changes of a device (BluetoothDevice.BOND_NONE, BOND_BONDED).
	 */
	private final BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any other action, or a missing extra, falls through with no effect.
			if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				// A missing extra yields 0, which equals neither STATE_OFF nor STATE_ON, so the
				// transitional TURNING states and absent values are ignored.
				int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
				if (state == BluetoothAdapter.STATE_OFF) { // adapter turned off
					// A disconnect that throws is only printed, so updateUI(31) still runs. The UI
					// update happens whether or not a connection existed.
					try {
						if (mBtService != null && mBtService.getState() == BluetoothService.STATE_CONNECTED) {
							mBtService.disconnect();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					updateUI(31);
					return;
				}
				if (state == BluetoothAdapter.STATE_ON) { // adapter turned on
					// Only a dialog that is currently showing is dismissed, so a null or hidden
					// dialog is left alone.
					if (mNiftyDialogBuilder != null && mNiftyDialogBuilder.isShowing()) {
						mNiftyDialogBuilder.dismiss();
					}
					updateUI(32);
					return;
				}
			} else if (intent.getAction().equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
				BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// Reads the device's current bond state instead of the broadcast's
				// EXTRA_BOND_STATE.
				int bondState = device.getBondState();
				if (bondState != BluetoothDevice.BOND_NONE) {
					// BOND_BONDING returns here with no action, so only the final bonded or
					// unbonded result is handled.
					if (bondState != BluetoothDevice.BOND_BONDED) {
						return;
					}
					// bonded: connect to the device
					mBtService.connect(device.getAddress());
					return;
				}
				// bond removed or pairing failed
				connectFailed++;
				updateUI(43);
			}
		}
	};

	/**
	 * Built without an explicit Looper, so it handles messages on the thread that created the
	 * activity, its main thread.
	 */
	private final Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			switch (message.what) {
				case BluetoothService.MESSAGE_CONNECTED:
					updateUI(37);
					break;
				// A failed connect updates the UI first and then stops the server, so updateUI(34)
				// sees the state before teardown.
				case BluetoothService.MESSAGE_CONNECT_FAILED:
					updateUI(34);
					stopBluetoothServer();
					break;
				case BluetoothService.MESSAGE_CONNECTION_LOST:
					updateUI(38);
					break;
				// The steps run in order: executeDownFate, then the failure count, then
				// updateUI(33).
				case 4:
					executeDownFate();
					matchFailed++;
					updateUI(33);
					break;
				case 5:
					// Disconnecting and resetting the UI through updateUI(0) happen together, and
					// only while the service reports STATE_CONNECTED. In any other state the
					// message does nothing.
					if (mBtService != null && mBtService.getState() == BluetoothService.STATE_CONNECTED) {
						mBtService.disconnect();
						updateUI(0);
					}
					break;
				case BluetoothService.MESSAGE_READ:
					// The message object must be a byte[]; anything else would throw
					// ClassCastException here.
					AnalyTools.analyWaterDatas((byte[]) message.obj);
					break;
				// Posting what == 20 starts connectBlue again, for example from a delayed message.
				case 20:
					connectBlue();
					break;
				default:
					break;
			}
			// Returning false lets Handler.handleMessage run afterwards as well.
			return false;
		}
	});

	/**
	 * Starts at 0 and no shown code changes it.
	 */
	private int submitNum = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Passes this and the saved state, followed by a fixed int and long pair, to Utils.rL.
		// Each later body follows the same shape, with its parameters in declared order and its
		// own pair.
		Utils.rL(new Object[]{this, savedInstanceState, 269, 1642052596985L});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Utils.rL(new Object[]{this, intent, 271, 1642052596987L});
	}

	private void initData(Intent mIntent) {
		Utils.rL(new Object[]{this, mIntent, 241, 1642052596957L});
	}

	private void initView() {
		Utils.rL(new Object[]{this, 242, 1642052596958L});
	}

	private void initBlueSetting() {
		Utils.rL(new Object[]{this, 240, 1642052596956L});
	}

	private void connectBlue() {
		Utils.rL(new Object[]{this, 236, 1642052596952L});
	}

	private void queryMdelByMac() {
		Utils.rL(new Object[]{this, 246, 1642052596962L});
	}

	/**
	 * ButterKnife routes clicks on both the name view and the icon view here. The view's id tells
	 * the two apart.
	 */
	@OnClick({R.id.decive_name, R.id.decive_icon})
	public void onViewClicked(View view) {
		Utils.rL(new Object[]{this, view, 272, 1642052596988L});
	}

	private void startModelActivity() {
		Utils.rL(new Object[]{this, 260, 1642052596976L});
	}

	/**
	 * EventBus delivers each posted String event to this method while this object is registered.
	 */
	@Subscribe
	public void onevetMsg(String eventType) {
		Utils.rL(new Object[]{this, eventType, 273, 1642052596989L});
	}

	private void stopBluetoothServer() {
		Utils.rL(new Object[]{this, 261, 1642052596977L});
	}

	private void showProgressbar() {
		Utils.rL(new Object[]{this, 258, 1642052596974L});
	}

	private void hideProgressbar() {
		Utils.rL(new Object[]{this, 239, 1642052596955L});
	}


	@Override
	protected void onDestroy() {
		Utils.rL(new Object[]{this, 270, 1642052596986L});
	}

	private void updateUserInfo(UserInfo info) {
		Utils.rL(new Object[]{this, info, 263, 1642052596979L});
	}


	/**
	 * Receives the codes used above: 0 after the handler disconnects, 31 and 32 when the adapter
	 * turns off or on, 33 after message 4, 34 on a failed connect, 37 on a connect, 38 on a lost
	 * connection, and 43 on BOND_NONE.
	 */
	private void updateUI(int msg) {
		Utils.rL(new Object[]{this, msg, 262, 1642052596978L});
	}


	private void resetHandler() {
		Utils.rL(new Object[]{this, 247, 1642052596963L});
	}


	private void executeDownFate() {
		Utils.rL(new Object[]{this, 237, 1642052596953L});
	}

	private void xaifafeilv(int index, byte[] rates) {
		Utils.rL(new Object[]{this, index, rates, 264, 1642052596980L});
	}

	private void postEmptyDownRate() {
		Utils.rL(new Object[]{this, 244, 1642052596960L});
	}

	private void executeFanHuiCunChu(String data) {
		Utils.rL(new Object[]{this, data, 238, 1642052596954L});
	}

	private void notifySecret(int type, String data) {
		Utils.rL(new Object[]{this, type, data, 243, 1642052596959L});
	}

	private void postXiaoFei(int userId, int deviceId, int code, int value, String data, String extra) {
		Utils.rL(new Object[]{this, userId, deviceId, code, value, data, extra, 245, 1642052596961L});
	}

	/**
	 * Starts the WaterCodeListener overrides. Each one forwards its success flag and payload
	 * unchanged.
	 */
	@Override
	public void startDeal(boolean success, byte[] datas) {
		Utils.rL(new Object[]{this, success, datas, 275, 1642052596991L});
	}

	@Override
	public void stopDeal(boolean success) {
		Utils.rL(new Object[]{this, success, 276, 1642052596992L});
	}

	@Override
	public void chaxueNewshebeiOnback(boolean success,
									  int opencard, int price, int maxtime, int amount, byte[] downdatas,
									  byte[] indicatoridentify, int littleVer, int macFailed,
									  int connectFailed, int unbind, String date) {
		// Forwards all twelve parameters in declared order. Here connectFailed is the parameter,
		// not the field.
		Utils.rL(new Object[]{this, success, opencard, price, maxtime, amount, downdatas, indicatoridentify,
				littleVer, macFailed, connectFailed, unbind, date, 266, 1642052596982L});
	}

	@Override
	public void xiafafeilvOnback(boolean success, byte[] sendDatas) {
		Utils.rL(new Object[]{this, success, sendDatas, 277, 1642052596993L});
	}

	@Override
	public void fanhuicunchuOnback(boolean success) {
		Utils.rL(new Object[]{this, success, 267, 1642052596983L});
	}

	@Override
	public void jieshufeilvOnback(boolean success, int indicatoridentify) {
		Utils.rL(new Object[]{this, success, indicatoridentify, 268, 1642052596984L});
	}

	@Override
	public void settingKeyCallback(boolean success, int rand, String imei) {
		Utils.rL(new Object[]{this, success, rand, imei, 274, 1642052596990L});
	}


	@Override
	public void caijishujuOnback(boolean success, String disconnectMsg, int assistorVersion, int offlineFlag,
								 int keepOpenFlag, int disconnectIntelligenceFlag, byte[] keepOpenRate) {
		// Forwards seven values, including the keepOpenRate array as it was received.
		Utils.rL(new Object[]{this, success, disconnectMsg, assistorVersion, offlineFlag, keepOpenFlag,
				disconnectIntelligenceFlag, keepOpenRate, 265, 1642052596981L});
	}

	/**
	 * Starts the dialog helpers. Each forwards only this, any message argument it takes, and its
	 * own fixed pair.
	 */
	private void showNoInterruptDeviceDailog(String msgStr) {
		Utils.rL(new Object[]{this, msgStr, 255, 1642052596971L});
	}

	private void showDeviceInfoChangeDialog() {
		Utils.rL(new Object[]{this, 251, 1642052596967L});
	}

	private void showConnectFail() {
		Utils.rL(new Object[]{this, 248, 1642052596964L});
	}

	private void showConnectFail2() {
		Utils.rL(new Object[]{this, 249, 1642052596965L});
	}

	private void showDeviceError() {
		Utils.rL(new Object[]{this, 250, 1642052596966L});
	}

	private void showErrorDeposit() {
		Utils.rL(new Object[]{this, 252, 1642052596968L});
	}

	private void showErrorDownRate(String message) {
		Utils.rL(new Object[]{this, message, 253, 1642052596969L});
	}

	private void showErrorMessage(String message) {
		Utils.rL(new Object[]{this, message, 254, 1642052596970L});
	}

	private void showNoUsed() {
		Utils.rL(new Object[]{this, 256, 1642052596972L});
	}

	private void showOtherWashing(int msg) {
		Utils.rL(new Object[]{this, msg, 257, 1642052596973L});
	}

	private void showYueBuzu() {
		Utils.rL(new Object[]{this, 259, 1642052596975L});
	}


}
