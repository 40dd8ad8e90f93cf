/*
 * Handles one QR scan and opens the matching device screen. The scanner calls onScannerCompletion,
 * which checks that the code has three fields and normalizes the MAC, then calls getMACInfo.
 * getMACInfo fetches the device record from the server, or from the local greenDAO table when the
 * request fails or returns 502, and checks its project and type. Accepted devices pass through
 * isSupplyTime, which may show a supply-time dialog first. Every path ends in skipDecive, which
 * saves the device as JSON under per-phone SharedPreferences keys and starts a device activity, or
 * in an error dialog that restarts the preview.
 */
package com.sollator.sdk.zxing.zxing.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.sollator.jxing.OnScannerCompletionListener;
import com.sollator.jxing.ScannerView;
import com.sollator.sdk.R;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.MoudleBean;
import com.sollator.sdk.databean.SupplyTimeBean;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.db.GreenDaoHelper;
import com.sollator.sdk.greendao.DeviceInfoDao;
import com.sollator.sdk.response.PublicArrayData;
import com.sollator.sdk.response.PublicGetData;
import com.sollator.sdk.response.SupplyTimeResponse;
import com.sollator.sdk.ui.BaseActivity;
import com.sollator.sdk.ui.device.BathingActivity;
import com.sollator.sdk.ui.device.BathingNetActivity;
import com.sollator.sdk.ui.device.BlowingActivity;
import com.sollator.sdk.ui.device.WashingActivity;
import com.sollator.sdk.ui.device.WashingNetActivity;
import com.sollator.sdk.utils.AppUtils;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;
import com.sollator.sdk.widget.dialog.TimeQuantumDialog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class CaptureActivity extends BaseActivity implements OnScannerCompletionListener {

	/**
	 * The back key reads this: when it is non-null, back restarts the preview instead of leaving;
	 * resetStatusView sets it back to null.
	 */
	private Result mLastResult;

	/**
	 * Only its parity matters: openLight turns the torch off for even counts and on for odd ones,
	 * so the starting 0 means the torch is off when the screen opens.
	 */
	private int lightClickCount = 0;
	private ScannerView mScannerView;
	private RelativeLayout proshow;

	/**
	 * Comes from the "capture_type" intent extra and defaults to CAPTURE_OTHER. It decides whether
	 * the right button shows, which search screen that button opens, which device types getMACInfo
	 * accepts and which screen skipDecive opens.
	 */
	private int capture_type;

	/**
	 * Holds the scanned MAC without the C0-to-00 rewrite, in colon form once getMacMode has run;
	 * skipDecive copies it to realMac.
	 */
	private String mMac;// mac地址
	/**
	 * Keyed by device type id (Dsbtypeid) and holding MoudleBean entries; isSupplyTime reads it to
	 * decide whether a supply-time check is needed.
	 */
	private SparseArray moudleMapList;
	/**
	 * These codes are also compared with DeviceInfo.Dsbtypeid, so each one names a device type as
	 * well as a scan mode.
	 */
	public static final int CAPTURE_WATER = 4;
	public static final int CAPTURE_DRINK = 5;
	public static final int CAPTURE_WASHING = 6;
	public static final int CAPTURE_DRYER = 7;//干手器
	public static final int CAPTURE_ELE = 8;// 充电器
	public static final int CAPTURE_AIR = 9;// 空调
	public static final int CAPTURE_OTHER = 255;// 其他设备
	private DeviceInfo mDeviceInfo;
	private DeviceInfoDao deviceInfoDao;
	protected NiftyDialogBuilder dialogBuilder; // dialog

	/**
	 * Set from the scanned MAC before the C0 prefix is rewritten, then copied to DeviceInfo.isBle
	 * in skipDecive.
	 */
	private boolean mIsBle;

	@Override
	protected void loadLocalData() {

	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.activity_capture);
		StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
		initData();
		initView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && mLastResult != null) {
			restartPreviewAfterDelay(0L);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		mScannerView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mScannerView.onResume();
		resetStatusView();
		super.onResume();
	}

	private void initData() {
		// The user record under "adminInfo" supplies projectId, telPhone and loginCode to every
		// request below, so it must be loaded before any scan finishes.
		sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
		mUserInfo = Common.getUserInfo(sp);
		Intent intent = getIntent();
		capture_type = intent.getIntExtra("capture_type", CAPTURE_OTHER);
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			// The module list arrives only through extras; when none are passed, isSupplyTime
			// skips the supply-time check.
			moudleMapList = bundle.getSparseParcelableArray("MOUDLE_LIST");
		}
		dialogBuilder = NiftyDialogBuilder.getInstance(this);
		// Needs the greenDAO session to be set up already; the DAO caches devices for the offline
		// lookup in loadDeviceInfoFromDB.
		deviceInfoDao = GreenDaoHelper.mDaoSession.getDeviceInfoDao();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		showMenu("扫描二维码");
		rightTxt.setText("设备列表");
		proshow = (RelativeLayout) findViewById(R.id.decode_show_deal);
		flash_img = (ImageView) findViewById(R.id.flash_img);

		// Type codes not listed here, such as 254 or 257, leave the button as the layout defines
		// it.
		switch (capture_type) {
		case CAPTURE_OTHER:
			rightTxt.setVisibility(View.GONE);
			break;
		case CAPTURE_WATER:
		case CAPTURE_DRINK:
		case CAPTURE_WASHING:
		case CAPTURE_DRYER:
		case CAPTURE_ELE:
		case CAPTURE_AIR:
			rightTxt.setVisibility(View.VISIBLE);
			break;
		}

		// setdecode must run first because openLight uses mScannerView; with the count at 0 this
		// call switches the torch off.
		setdecode();
		openLight();
		requestCameraPermission();
		flash_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				lightClickCount++;
				openLight();
			}
		});
		rightTxt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Water, drink and washing scans open the BLE search, any other type opens the
				// other search, and in both cases this scanner closes.
				if (capture_type==CAPTURE_WATER||capture_type==CAPTURE_DRINK||capture_type==CAPTURE_WASHING) {
					startBleWaterSearchActivity(capture_type);
				}else {
					startWaterSearchActivity(capture_type);
				}
				finish();
			}
		});
	}

	private ImageView flash_img;

	@Override
	public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
		// A null result gets the error dialog, whose OK button restarts the preview.
		if (rawResult == null) {
			showErrorQR("无效的二维码");
			return;
		}
		// The progress overlay stays up until a branch calls hidepro or leaves the screen.
		showpro();
		String code = rawResult.getText();
		try {
			String[] strs = Common.getSubString(code, ",");
			// A valid code is exactly three comma-separated fields: a fixed "SOLLATOR-Water" tag,
			// the project id sent to the server, and the device MAC. Any other count is rejected
			// before any network call.
			if (strs.length == 3) {
				if (!strs[0].equals("SOLLATOR-Water")) {
					showErrorQR(getString(R.string.error_qr));
					hidepro();
					return;
				}
				// Example: a third field of "C0112233445566" is kept in mMac as scanned, while the
				// copy sent to the server begins "00".
				mMac = strs[2];
				StringBuilder mac = new StringBuilder(mMac);
				// BLE detection uses the MAC as scanned, before the C0 rewrite below.
				mIsBle = AppUtils.isBle(mac.toString());
				// A MAC shorter than two characters makes substring throw, and the catch below
				// turns that into the error dialog.
				if (mac.substring(0, 2).equals("C0")) {
					mac.replace(0, 2, "00");
				}
				// Without colons, both the saved MAC and the query MAC go through getMacMode; the
				// query uses the C0-rewritten copy and mMac the original.
				if (!mac.toString().contains(":")) {
					mMac = Common.getMacMode(mMac);
					getMACInfo(strs[1], Common.getMacMode(mac.toString()));
				} else {
					getMACInfo(strs[1], mac.toString());
				}
			} else {
				showErrorQR(getString(R.string.error_qr));
				hidepro();
			}
		} catch (Exception e) {
			showErrorQR(getString(R.string.error_qr));
			hidepro();
		}
	}

	/**
	 * 绑定设备
	 */
	private void bindDecive() {
		// Binds the current user to the scanned device's project (PrjID), using the login code as
		// credentials.
		FormBody formBody = new FormBody.Builder().add("projectId", String.valueOf(mDeviceInfo.PrjID))
				.add("telPhone", mUserInfo.telPhone).add("loginCode", mUserInfo.loginCode)
				.add("phoneSystem", "android").add("version", KLSdkUtil.versionCode).add("appId", KLSdkUtil.mAppId)
				.build();
		Request request = new Request.Builder().url(Common.BASE_URL + "user/project/bind").post(formBody).build();
		client.newCall(request).enqueue(new Callback() {

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The body is read on the OkHttp thread; only the parsing and UI work move to the
				// main thread.
				final String result = response.body().string();
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						try {
							PublicGetData jsonStatus = new Gson().fromJson(result, PublicGetData.class);
							// Error code "0" means success, "8" makes the user log out, and any
							// other code shows the bind-failed toast.
							if (jsonStatus.errorCode.equals("0")) {
								UserInfo boundUser = new Gson().fromJson(jsonStatus.data, UserInfo.class);
								// The returned user replaces the saved user_info record, so the
								// current login code is copied onto it first to keep the session.
								boundUser.loginCode = CaptureActivity.this.mUserInfo.loginCode;
								SharedPreferences.Editor editor = sp.edit();
								editor.putString("user_info", new Gson().toJson(boundUser));
								editor.apply();
								// The device screen opens before the sticky "bind_new_decive"
								// event is posted, so any screen that registers later still gets
								// it.
								skipDecive();
								EventBus.getDefault().postSticky("bind_new_decive");
							} else if (jsonStatus.errorCode.equals("8")) {
								Common.logout(CaptureActivity.this, sp, dialogBuilder);
							} else {
								Common.showToast(CaptureActivity.this, R.string.bind_fail, Gravity.CENTER);
							}
						} catch (Exception e) {
							Toast.makeText(CaptureActivity.this, R.string.json_error, Toast.LENGTH_SHORT).show();
						}
					}
				});
			}

			@Override
			public void onFailure(Call call, IOException e) {
				runOnUiThread(new Runnable() {
					public void run() {
						Common.showToast(CaptureActivity.this, R.string.bind_fail, Gravity.CENTER);
					}
				});
			}
		});
	}

	/**
	 * 获取mac设备信息
	 * 
	 * @param projectid
	 * @param mac
	 */
	private void getMACInfo(String projectid, final String mac) {
		// Without a connection, no request is sent: a no-network dialog shows and the preview
		// restarts after one second.
		if (Common.isNetWorkConnected(this)) {
			HttpUrl.Builder urlBuilder = HttpUrl.parse(Common.BASE_URL + "device/info/list").newBuilder();
			// The query sends the user's own projectId; the device's project is compared with it
			// after the reply.
			urlBuilder.addQueryParameter("macList", mac).addQueryParameter("projectId",
					String.valueOf(mUserInfo.projectId));
			urlBuilder.addQueryParameter("loginCode", mUserInfo.loginCode);
			urlBuilder.addQueryParameter("phoneSystem", "android");
			urlBuilder.addQueryParameter("version", KLSdkUtil.versionCode);
			Request request = new Request.Builder().url(urlBuilder.build()).get().build();
			client.newCall(request).enqueue(new Callback() {

				@Override
				public void onFailure(Call call, IOException e) {
					// On a network failure, the device is looked up in the local cache by the same
					// MAC.
					CaptureActivity.this.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							loadDeviceInfoFromDB(mac);
						}
					});
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					// A 502 also falls back to the cache; any other status is parsed as JSON
					// below.
					if (response.code() == 502) {
						CaptureActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								loadDeviceInfoFromDB(mac);
							}
						});
					} else {
						final String result = response.body().string();
						CaptureActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The overlay hides before parsing, so every branch below runs
								// with it gone.
								hidepro();
								try {
									PublicArrayData jsonStatus = new Gson().fromJson(result, PublicArrayData.class);
									if (jsonStatus.errorCode.equals("0")) {
										Type type = new TypeToken<ArrayList<DeviceInfo>>() {
										}.getType();
										List<DeviceInfo> listDevice = new Gson().fromJson(jsonStatus.data, type);
										if (null != listDevice && listDevice.size() > 0) {
											// Only the first device in the list is used.
											mDeviceInfo = listDevice.get(0);
											if (mDeviceInfo == null) {
												restartPreviewAfterDelay(1000);
											} else if (mDeviceInfo.PrjID == 0) {
												showErrorQR("设备未登记!");
											} else if (mDeviceInfo.Dsbtypeid == capture_type
													|| capture_type == CAPTURE_OTHER || capture_type == 254
													|| capture_type == 257) {
												// projectId 0 means the user has no project yet, so
												// binding to the device's project is offered
												// instead.
												if (mUserInfo.projectId == 0) {
													showBindProject();
												} else {
													if (mDeviceInfo.PrjID == mUserInfo.projectId) {
														// When isSupplyTime calls skipDecive directly, the
														// row saved on the next line already has the
														// colon-form devMac and realMac that skipDecive
														// sets.
														isSupplyTime();
														deviceInfoDao.insertOrReplace(mDeviceInfo);
													} else {
														showErrorQR("此设备的项目与您的项目不一致");
													}
												}
											} else {
												showErrorQR("无效的二维码");
											}
										}else {
											toast("设备未登记,请联系管理人员,谢谢!");
											restartPreviewAfterDelay(1000);
										}
									} else if (jsonStatus.errorCode.equals("8")) {
										// Error "8" logs out with the server's message, reading
										// the prefs again rather than using sp.
										Common.logout2(CaptureActivity.this,
												CaptureActivity.this.getSharedPreferences("adminInfo",
														Context.MODE_PRIVATE),
												dialogBuilder, jsonStatus.message);
									} else {
										toast("设备未登记,请联系管理人员,谢谢!");
										restartPreviewAfterDelay(1000);
									}

								} catch (Exception e) {
									Toast.makeText(CaptureActivity.this, R.string.json_error, Toast.LENGTH_SHORT)
											.show();
								}
							}
						});
					}
				}
			});
		} else {
			Common.showNoNetworkDailog(dialogBuilder, this);
			restartPreviewAfterDelay(1000L);
		}
	}

	/**
	 * 加载数据库的设备
	 * 
	 * @param mac
	 */
	private void loadDeviceInfoFromDB(String mac) {
		// The query matches the normalized MAC against the cached DevMac column; greenDAO's
		// unique() expects at most one match.
		QueryBuilder<DeviceInfo> queryBuilder = deviceInfoDao.queryBuilder()
				.where(DeviceInfoDao.Properties.DevMac.eq(mac));
		mDeviceInfo = queryBuilder.unique();
		// A cache hit opens the device screen with no project or type checks. A miss restarts the
		// preview after one second and shows a failure toast.
		if (mDeviceInfo != null) {
			skipDecive();
		} else {
			restartPreviewAfterDelay(1000);
			hidepro();
			toast("扫码失败,请稍后再试!");
		}
	}

	private void hidepro() {
		proshow.setVisibility(View.GONE);
	}

	/**
	 * 绑定提示
	 */
	private void showBindProject() {
		// No dialog builder means no prompt and no binding.
		if (dialogBuilder == null) {
			return;
		}
		// The dialog cannot be cancelled: Cancel closes the scanner, and Sure starts bindDecive.
		dialogBuilder.withTitle("").withTitleBackground(8).withMessage(mDeviceInfo.PrjName)
				.withEffect(Effectstype.Fadein).isCancelable(false).withButton1Text(getString(R.string.cancel))
				.withButton2Text(getString(R.string.sure)).setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
						finish();
					}
				}).setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
						bindDecive();
					}
				}).show();
	}

	/**
	 * 验证没有通过提示
	 * 
	 * @param message
	 */
	private void showErrorQR(String message) {
		// The only button dismisses the dialog and restarts the preview after one second, so every
		// rejected scan returns to scanning.
		dialogBuilder.withTitle(getString(R.string.tips)).withMessage(message).withEffect(Effectstype.Fadein)
				.isCancelable(false).withButton2Text(getString(R.string.sure)).setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
						restartPreviewAfterDelay(1000);
					}
				}).show();
	}

	private void openLight() {
		boolean open = true;
		// Example: after one tap the count is 1, which selects the icon and turns the torch on; a
		// second tap makes it 2 and turns it off. A negative remainder reaches default and leaves
		// the torch unchanged.
		switch (lightClickCount % 2) {
		case 0:
			flash_img.setSelected(false);
			open = false;
			break;
		case 1:
			flash_img.setSelected(true);
			open = true;
			break;
		default:
			return;
		}
		mScannerView.toggleLight(open);
	}

	/**
	 * 设置解码
	 */
	private void setdecode() {
		// Registers this activity as the scan listener and sets the beep sound, a 240x240 frame
		// with a 120 top margin, 25-long corner lines and the laser line drawable.
		mScannerView = (ScannerView) findViewById(R.id.capture_preview);
		mScannerView.setOnScannerCompletionListener(this);
		mScannerView.setMediaResId(R.raw.beep);
		mScannerView.setLaserFrameSize(240, 240); // 设置识别框的大小
		mScannerView.isShowResThumbnail(true);
		mScannerView.isScanFullScreen(false); // 是否全屏扫描
		mScannerView.isHideLaserFrame(false); // 是否有边框
		mScannerView.setLaserFrameTopMargin(120); // 设置扫描框距顶部高度
		mScannerView.setLaserFrameCornerLength(25); // 设置4角的线的长度
		mScannerView.setLaserLineResId(R.drawable.scan_line); // 线图
	}

	private void requestCameraPermission() {
		// Camera permission is requested with request code 60 only when it has not been granted
		// yet.
		if (ContextCompat.checkSelfPermission(CaptureActivity.this,
				Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(CaptureActivity.this, new String[] { Manifest.permission.CAMERA }, 60);
		}
	}

	/**
	 * Delayed start with scan results
	 *
	 * @param delayMillis
	 *            Delayed start time
	 */
	private void restartPreviewAfterDelay(long delayMillis) {
		// Restarting also clears mLastResult, so back leaves the screen again instead of
		// restarting the preview.
		mScannerView.restartPreviewAfterDelay(delayMillis);
		resetStatusView();
	}

	private void resetStatusView() {
		mLastResult = null;
	}

	/**
	 * Created on the main thread, so it runs skipDecive there for any message, including the one
	 * sent from the executor thread in showTimeQuantumDialog.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			skipDecive();
			return false;
		}
	});

	/**
	 * 设备跳转
	 */
	private void skipDecive() {

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Gives the device a colon-form MAC before it is serialized into the bundle and prefs.
		if (!mDeviceInfo.devMac.contains(":")) {
			mDeviceInfo.setDevMac(Common.getMacMode(mDeviceInfo.devMac));
		}
		mDeviceInfo.isBle = mIsBle;
		mDeviceInfo.realMac = mMac;
		bundle.putSerializable("KEY_DEVICE_INFO", mDeviceInfo);
		// devTypeStatus为4, 或为5且在线时, 跳转联网设备界面
		if (mDeviceInfo.devTypeStatus != 4 && (mDeviceInfo.devTypeStatus != 5 || mDeviceInfo.isOnline != 1)) {
			// CAPTURE_AIR, and scan modes such as 254 or 257, match no case, so no screen opens
			// and the scanner stays open.
			switch (capture_type) {
			case CAPTURE_WATER:
				skipUI(intent, bundle, CAPTURE_WATER);
				break;
			case CAPTURE_DRINK:
				skipUI(intent, bundle, CAPTURE_DRINK);
				break;
			case CAPTURE_WASHING:
				skipWashingUi(intent, bundle);
				break;
			case CAPTURE_DRYER:
				skipUI2(intent, bundle, CAPTURE_DRYER);
				break;
			case CAPTURE_ELE:
				skipUI2(intent, bundle, CAPTURE_ELE);
				break;
			case CAPTURE_OTHER:
				// In CAPTURE_OTHER mode the device's own type picks the screen; air conditioners
				// open nothing, and unlisted types go to BathingActivity.
				if (mDeviceInfo.Dsbtypeid == CAPTURE_WASHING) {
					skipWashingUi(intent, bundle);
				} else if (mDeviceInfo.Dsbtypeid == CAPTURE_DRYER || mDeviceInfo.Dsbtypeid == CAPTURE_ELE) {
					skipUI2(intent, bundle, mDeviceInfo.Dsbtypeid);
				} else if (mDeviceInfo.Dsbtypeid == CAPTURE_AIR) {
					// 空调设备不跳转
				} else {
					skipUI(intent, bundle, mDeviceInfo.Dsbtypeid);
				}
				break;
			}
		} else {
			// The networked branch saves last_use_device for every type, but per-type keys and
			// sticky events only for water, drink and washing.
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
			// A device type other than water, drink or washing leaves the intent without a class,
			// and then no screen is started.
			switch (mDeviceInfo.Dsbtypeid) {
			case CAPTURE_WATER:
				editor.putString("user_brathe" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
				EventBus.getDefault().postSticky("bind_gprs_decive");
				intent.setClass(mContext, BathingNetActivity.class);
				break;
			case CAPTURE_DRINK:
				editor.putString("user_drink" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
				EventBus.getDefault().postSticky("bind_gprs_decive");
				intent.setClass(mContext, BathingNetActivity.class);
				break;
			case CAPTURE_WASHING:
				editor.putString("user_washing" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
				EventBus.getDefault().postSticky("bind_washing_gprs_decive");
				intent.setClass(mContext, WashingNetActivity.class);
				break;
			}
			editor.apply();
			intent.putExtras(bundle);
			// The scanner closes only when a networked screen was chosen; otherwise it stays open
			// with the overlay already hidden.
			if (intent.getComponent() != null) {
				startActivity(intent);
				finish();
			}
		}
	}

	private void showpro() {
		proshow.setVisibility(View.VISIBLE);
	}

	private void skipUI(Intent intent, Bundle bundle, int type) {
		// Every type opens BathingActivity, but only water and drink also get their own key next
		// to last_use_device.
		final SharedPreferences.Editor editor = sp.edit();
		editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
		switch (type) {
		case CAPTURE_WATER:
			editor.putString("user_brathe" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
			break;
		case CAPTURE_DRINK:
			editor.putString("user_drink" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
			break;
		}
		editor.apply();
		intent.setClass(mContext, BathingActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	private void skipUI2(Intent intent, Bundle bundle, int type) {
		// Unlike skipUI, this does not save last_use_device; only the dryer or charger key is
		// written before BlowingActivity opens.
		final SharedPreferences.Editor editor = sp.edit();
		switch (type) {
		case CAPTURE_DRYER:// 干手器
			editor.putString("user_direr" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
			break;
		case CAPTURE_ELE:// 电控
			editor.putString("user_charger" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
			break;
		}
		editor.apply();
		intent.setClass(mContext, BlowingActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	private void skipWashingUi(Intent intent, Bundle bundle) {
		// Washing devices get both the washing key and last_use_device before WashingActivity
		// opens.
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("user_washing" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
		editor.putString("last_use_device" + Common.getUserPhone(sp), new Gson().toJson(mDeviceInfo));
		editor.apply();
		intent.setClass(mContext, WashingActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	/**
	 * 获取模块的供应时段
	 * 
	 * @param moudleId
	 */
	private void getModuleSupplyTime(int moudleId) {
		// The module's supply periods are fetched with the user's phone and login code; the scan
		// path continues only from onResponse.
		HttpUrl.Builder urlBuilder = HttpUrl.parse(Common.BASE_URL + "user/project/module/supplyTime").newBuilder();
		urlBuilder.addQueryParameter("moduleId", String.valueOf(moudleId));
		urlBuilder.addQueryParameter("telPhone", mUserInfo.telPhone);
		urlBuilder.addQueryParameter("loginCode", mUserInfo.loginCode);
		Request request = new Request.Builder().url(urlBuilder.build()).get().build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {

			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final String result = response.body().string();
				CaptureActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
						// An errorCode other than "0" shows nothing and opens no screen.
						SupplyTimeResponse supplyTimeResponse = JSON.parseObject(result, SupplyTimeResponse.class);
						if (supplyTimeResponse.getErrorCode().equals("0")) {
							List<SupplyTimeBean> supplyTimeBeanList = supplyTimeResponse.getData();
							// A non-empty list opens the dialog titled with the first period's
							// module name; an empty list goes straight to the device screen.
							if (supplyTimeBeanList != null && supplyTimeBeanList.size() > 0) {
								SupplyTimeBean supplyTimeBean = supplyTimeBeanList.get(0);
								showTimeQuantumDialog(supplyTimeBean.getModuleName(), supplyTimeBeanList);
							} else {
								skipDecive();
							}
						}
						} catch (Exception e) {
							Toast.makeText(CaptureActivity.this, R.string.json_error, Toast.LENGTH_SHORT).show();
						}
					}
				});

			}
		});
	}

	/**
	 * 判断供应时间
	 */
	private void isSupplyTime() {
		// The device's type id picks the module. A missing module, module id 0 or isWaterTime 0
		// skips the check and opens the device screen at once.
		if (null != moudleMapList && moudleMapList.size() > 0) {
			MoudleBean moudleBean = (MoudleBean) moudleMapList.get(mDeviceInfo.Dsbtypeid);
			if (null == moudleBean || moudleBean.getModuleId() == 0 || moudleBean.getIsWaterTime() == 0) {
				skipDecive();
			} else {
				getModuleSupplyTime(moudleBean.getModuleId());
			}
		} else {
			skipDecive();
		}
	}

	/**
	 * 显示当前供应的时间段
	 * 
	 * @param moudleName
	 * @param supplyTimeBeanList
	 */
	private void showTimeQuantumDialog(String moudleName, List<SupplyTimeBean> supplyTimeBeanList) {
		// The dialog stays for 3000 ms. A new single-thread scheduler then dismisses it and sends
		// an empty message, so mHandler opens the device screen on the main thread.
		final TimeQuantumDialog timeQuantumDialog = TimeQuantumDialog.getInstance(mContext);
		timeQuantumDialog.withEffect(Effectstype.Fadein).isCancelable(false).setTitle(moudleName)
				.setTimes(supplyTimeBeanList).show();
		Executors.newSingleThreadScheduledExecutor().schedule(new Runnable() {
			@Override
			public void run() {
				timeQuantumDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		}, 3000, TimeUnit.MILLISECONDS);
	}
}
