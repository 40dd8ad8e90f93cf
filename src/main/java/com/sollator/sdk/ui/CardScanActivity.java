/*
 * Scans a device QR code, checks that it splits on commas into a fixed tag, a mode letter and a
 * reader serial, and then starts the matching bind flow. In mode C, a user who already has a
 * project gets the bind command sent at once. A user without a project first fetches reader info,
 * confirms that reader's project in a dialog, binds it and then sends the command. Modes G and M
 * hand the serial to CardBindPassActivity. Requests go through the presenter and replies return to
 * parseJson keyed by type, while the loading overlay, the shared dialog builder and the scanner
 * preview are reset on each failure so another code can be scanned.
 */
package com.sollator.sdk.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.sollator.jxing.OnScannerCompletionListener;
import com.sollator.jxing.ScannerView;
import com.sollator.sdk.R;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.response.PublicGetData;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 绑卡二维码扫描
 */
public class CardScanActivity extends RxBaseNetActivity implements
        OnScannerCompletionListener {


    /**
     * Reset to null by resetStatusView on resume and on every preview restart; onKeyDown uses a
     * non-null value to turn Back into a rescan instead of leaving the screen.
     */
    private Result mLastResult;
    private ScannerView mScannerView;

    /**
     * Serial taken from the third comma field of the scanned code; it is sent by bindCmd and
     * getReaderInfo and passed on as CARD_SN to the next screen.
     */
    private String mCardReaderSn;//二维码中读取的设备编号


    /**
     * Tap counter for the flash button; only its parity matters, so 0 means off, 1 on, 2 off
     * again, and so on.
     */
    private int ifOpenLight = 0;

    /**
     * Loaded from the adminInfo preferences in onCreate and replaced by the server's copy after a
     * successful project bind, so later requests carry the updated project and login fields.
     */
    private UserInfo mUserInfo;

    /**
     * Obtained once in onCreate and reused for both the error dialog and the project confirmation
     * dialog; each caller sets its own message and button handlers before showing it.
     */
    protected NiftyDialogBuilder dialogBuilder;

    /**
     * Loading overlay shown while a scanned code is being handled; the paths that end an attempt
     * hide it again.
     */
    private RelativeLayout proshow;


    private ImageView flash_img;

    private SharedPreferences sp;

    /**
     * Read from the IS_REPLACE extra and sent unchanged as the isReplace parameter of the bind
     * command.
     */
    private int isReplace = 0;//是否更换新设备

    /**
     * 绑定卡命令
     */
    private void bindCmd() {
        // Hides the overlay as soon as the command is issued; the result screen or an error dialog
        // then follows from parseJson with type cmd.
        proshow.setVisibility(View.GONE);

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("cardReaderSn", mCardReaderSn);
        paramsMap.put("isReplace", String.valueOf(isReplace));
        // Phone and login code come from mUserInfo, which after a successful bindProject is the
        // refreshed user returned by the server.
        paramsMap.put("telPhone", mUserInfo.telPhone);
        paramsMap.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("device", "card", "send", "bind", "cmd", paramsMap);

    }

    /**
     *绑定项目
     * @param projectId
     */
    private void bindProject(int projectId) {
        // The project id comes from the DeviceInfo confirmed in showBindProject; the reply arrives
        // as type bind and, on success, leads straight into bindCmd.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("projectId", String.valueOf(projectId));
        paramsMap.put("telPhone", mUserInfo.telPhone);
        paramsMap.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("user", "project", "bind", paramsMap);

    }

    /**
     * 获取设备信息
     */
    private void getReaderInfo() {
        // Sent through loadDataGet with only the serial and login code; the reply arrives as type
        // info and drives the project confirmation dialog.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("cardReaderSn", mCardReaderSn);
        paramsMap.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("device", "cardReader", "info", paramsMap);
    }

    /**
     * 隐藏正在加载...
     */
    private void hidepro() {
        proshow.setVisibility(View.GONE);
    }

    /**
     * 初始化数据
     */
    private void initdata() {
        // Defaults to 0 when the starting intent carries no IS_REPLACE extra.
        isReplace = getIntent().getIntExtra("IS_REPLACE", 0);
    }


    @Override
    protected void loadError(int errCode) {
        // On a failed request the overlay is removed and scanning restarts at once so the user can
        // try another code.
        hidepro();
        restartPreviewAfterDelay(0L);
    }

    @Override
    protected void loadLocalData() {

    }


    @Override
    public void onBackPressed() {
        // Back closes the screen directly, unless onKeyDown has already consumed the key to
        // restart scanning.
        this.finish();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_capture);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        showMenu("绑卡设置");
        rightTxt.setVisibility(View.GONE);
        dialogBuilder = NiftyDialogBuilder.getInstance(this);
        initScannerView();
        proshow = (RelativeLayout) findViewById(R.id.decode_show_deal);
        flash_img = (ImageView) findViewById(R.id.flash_img);

        // Applies the initial off state, since ifOpenLight starts at 0; it needs both mScannerView
        // and flash_img, so it runs after both are set up.
        openLight();
        flash_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap advances the counter and openLight re-applies the light state from its
                // parity.
                ifOpenLight = ifOpenLight + 1;
                openLight();
            }
        });

        initdata();

        // The user record must be loaded before any scan result arrives, because every request
        // reads fields of mUserInfo.
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        // Asks for the camera only when it is not granted yet, using request code 60.
        requestCameraPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 打开手电筒
     */
    private void openLight() {

        // Parity of the tap count picks the state: 0 leaves the button unselected with the light
        // off, 1 selects it and turns the light on.
        switch (ifOpenLight % 2) {
            case 0:
                //关
                flash_img.setSelected(false);
                mScannerView.toggleLight(false);
                break;

            case 1:
                //开
                flash_img.setSelected(true);
                mScannerView.toggleLight(true);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下Back键时

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (mLastResult != null)) {


            // While a result is held, Back restarts the preview and is consumed instead of closing
            // the screen.
            restartPreviewAfterDelay(0L);

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The scanner is paused before the activity pauses and resumed on the way back, after
        // which the held result is cleared.
        mScannerView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mScannerView.onResume();
        resetStatusView();
        super.onResume();
    }

    /**
     * 重置状态栏
     */
    private void resetStatusView() {
        mLastResult = null;
    }

    @Override
    public void onScannerCompletion(Result rawResult, ParsedResult parsedResult,
                                    Bitmap barcode) {
        // A null result shows the invalid-code dialog, whose button restarts the preview after one
        // second.
        if (rawResult == null) {
            showErrorQR("无效的二维码");
            return;
        }

        // The overlay goes up before parsing, and each rejecting branch below hides it again.
        showpro();
        String scanResult = rawResult.getText();

        try {
            //格式:SOLLATOR-Water,模式,设备编号
            String str[] = Common.getSubString(scanResult, ",");
            if (str.length == 3) {

                // The tag must match exactly, case included, while the mode letter below is
                // compared ignoring case.
                if (!str[0].equals("SOLLATOR-Water")) {
                    showErrorQR(getString(R.string.error_qr));
                    hidepro();
                    return;
                }
                mCardReaderSn = str[2];

                // Mode C binds through the reader itself: a user whose projectId is not 0 sends
                // the bind command at once, and a user without a project first fetches the
                // reader's info so its project can be confirmed and bound.
                if (str[1].equalsIgnoreCase("C")) {
                    //读卡器直接绑卡
                    if (mUserInfo.projectId != 0) {
                        bindCmd();

                    } else {

                        getReaderInfo();
                    }
                } else if (str[1].equalsIgnoreCase("G") || str[1].equalsIgnoreCase("M")) {
                    // Modes G and M leave this screen: the serial goes to CardBindPassActivity
                    // with IS_NET_DEVICE set to true, and this activity finishes so Back does not
                    // return to the scanner.
                    Intent intent = new Intent(mContext, CardBindPassActivity.class);
                    intent.putExtra("CARD_SN", mCardReaderSn);
                    intent.putExtra("IS_NET_DEVICE", true);
                    startActivity(intent);
                    CardScanActivity.this.finish();
                } else {
                    showErrorQR(getString(R.string.error_qr));
                    hidepro();
                }
            } else {
                showErrorQR(getString(R.string.error_qr));
                hidepro();
            }
        } catch (Exception e) {

            // Any exception while splitting or routing the text ends in the same error dialog as a
            // wrong format.
            showErrorQR(getString(R.string.error_qr));
            hidepro();
        }
    }


    private void initScannerView() {
        // Results from the scanner come back to this activity through onScannerCompletion; the
        // frame is 240 by 240 with a top margin of 120 and corners of length 25.
        mScannerView = (ScannerView) findViewById(R.id.capture_preview);
        mScannerView.setOnScannerCompletionListener(this);
        mScannerView.setMediaResId(R.raw.beep);//扫描成功后的音频文件
        mScannerView.setLaserFrameSize(240, 240);//设置扫描框大小
        mScannerView.isShowResThumbnail(true);//是否显示扫描成功后的部分图片
        mScannerView.isScanFullScreen(false);//是否开启全屏扫描
        mScannerView.isHideLaserFrame(false);//是否开启隐藏激光扫描框
        mScannerView.setLaserFrameTopMargin(120);
        mScannerView.setLaserFrameCornerLength(25);
        mScannerView.setLaserLineResId(R.drawable.scan_line);
    }

    private void restartPreviewAfterDelay(long delayMS) {
        // Restarts scanning after delayMS milliseconds and clears the held result, so Back closes
        // the screen again.
        mScannerView.restartPreviewAfterDelay(delayMS);
        resetStatusView();
    }

    /**
     * 申请相机权限
     */
    private void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(CardScanActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{Manifest.permission.CAMERA},
                            60);
            return;
        }
    }


    /**
     * 显示绑定项目的确认框
     */
    private void showBindProject(final DeviceInfo info) {

        // Without a dialog builder the confirmation is skipped and the overlay stays as it is.
        if (null == dialogBuilder) {
            return;
        }

        // The dialog cannot be cancelled from outside, so the user must either cancel, which
        // closes this screen, or confirm, which binds the shown project and then sends the bind
        // command.
        dialogBuilder.withTitleBackground(8)
                .withMessage(info.PrjName)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)

                .withButton1Text(getString(R.string.cancel))
                .withButton2Text(getString(R.string.sure))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        CardScanActivity.this.finish();
                    }

                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        bindProject(info.getPrjID());
                    }

                })
                .show();
    }

    /**
     * 显示扫描结果的错误提示
     */
    private void showErrorQR(String errorInfo) {

        // Relies on the builder that onCreate assigns before any scan; the confirm button restarts
        // the preview after 1000 ms.
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage(errorInfo)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton2Text(getString(R.string.sure))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        restartPreviewAfterDelay(1 * 1000L);

                    }

                })
                .show();
    }

    /**
     * 显示正在加载...
     */
    private void showpro() {
        proshow.setVisibility(View.VISIBLE);
    }

    @Override
    protected void parseJson(String strJson, String type) throws JSONException {
        // Type cmd answers bindCmd: errorCode 0 opens CardBindLoadingActivity with the serial and
        // closes the scanner, and any other code shows the server message in the error dialog,
        // whose button restarts scanning.
        if (type.equals("cmd")) {
            BaseEntity baseEntity = JSON.parseObject(strJson, BaseEntity.class);
            if (!baseEntity.getErrorCode().equals("0")) {
                showErrorQR(baseEntity.getMessage());
            } else {
                Intent intent = new Intent(CardScanActivity.this, CardBindLoadingActivity.class);
                intent.putExtra("CARD_SN", mCardReaderSn);
                startActivity(intent);
                CardScanActivity.this.finish();
            }
        } else if (type.equals("info")) { //获取设备信息
            // Type info answers getReaderInfo; on errorCode 0 the data field is parsed again into
            // DeviceInfo and its project offered for confirmation, with the overlay left up until
            // the user chooses.
            PublicGetData getData = new Gson().fromJson(strJson, PublicGetData.class);
            if (getData.errorCode.equals("0")) {
                DeviceInfo info = new Gson().fromJson(getData.data, DeviceInfo.class);
                showBindProject(info);
            } else {
                // On failure the server message is toasted, the overlay hidden and scanning
                // restarted at once.
                showToast(getData.message);
                hidepro();
                restartPreviewAfterDelay(0L);
            }
        } else if (type.equals("bind")) {//绑定项目
            // Type bind answers bindProject; the returned user replaces the stored one and is
            // saved before bindCmd, so the command is sent with the refreshed user's phone and
            // login code.
            PublicGetData getData = new Gson().fromJson(strJson, PublicGetData.class);
            if (getData.errorCode.equals("0")) {
                mUserInfo = new Gson().fromJson(getData.data, UserInfo.class);
                Common.saveUserInfo(mContext, mUserInfo);
                bindCmd();
            } else {
                showToast(getData.message);
                hidepro();
                restartPreviewAfterDelay(0L);
            }
        }
    }
}
