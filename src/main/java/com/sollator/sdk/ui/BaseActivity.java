/*
 * Base for every SDK screen. onCreate prepares shared state in a fixed order: context, dialog
 * builder, a per-activity OkHttp client with the common TLS and proxy settings, and last the
 * cached user through the overridable loadLocalData. Subclasses set their layout and then call
 * showMenu. The start*Activity helpers open the two search screens with the device type in the
 * extras.
 */
package com.sollator.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sollator.sdk.R;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.ui.search.SearchDeviceActivity;
import com.sollator.sdk.ui.search.WaterDeviceListActivity;
import com.sollator.sdk.utils.SSLSocketFactoryUtils;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.LoadingDialogProgress;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * SDK 所有界面的基类：共用的上下文、用户信息、对话框、网络客户端，以及打开设备搜索界面的方法。
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected SharedPreferences sp;
    protected UserInfo mUserInfo;
    /**
     * Reused by every dialog on this screen; each use reconfigures the title, message and buttons
     * before show.
     */
    protected NiftyDialogBuilder dialogBuilder;
    protected LoadingDialogProgress loadingDialogProgress;
    protected OkHttpClient client;
    /**
     * Null until showMenu runs; rightTxt also stays null when the layout lacks logout_btn.
     */
    protected TextView rightTxt;
    protected LinearLayout backLayout;

    /**
     * One Toast is reused, so quick successive messages replace the text instead of queuing.
     */
    private Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        dialogBuilder = NiftyDialogBuilder.getInstance(this);
        // 与 RsBaseActivity 相同：12 秒超时，证书、主机名校验和代理取自共用单例
        client = new OkHttpClient.Builder()
                .connectTimeout(12, TimeUnit.SECONDS)
                .writeTimeout(12, TimeUnit.SECONDS)
                .readTimeout(12, TimeUnit.SECONDS)
                .sslSocketFactory(SSLSocketFactoryUtils.getInstance().getmSslSocketFactory(), SSLSocketFactoryUtils.getInstance().getmTrustManager())
                .hostnameVerifier(SSLSocketFactoryUtils.getInstance().getHostnameVerifier())
                .proxySelector(KLSdkUtil.proxy)
                .build();
        // Runs last and is dispatched virtually, so an override executes before the subclass's own
        // onCreate body; it can use client and dialogBuilder, but not fields that body sets.
        loadLocalData();
    }

    /**
     * 读取本地缓存的用户信息；扫码界面覆盖为空
     */
    protected void loadLocalData() {
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        // A subclass override that skips super leaves sp and mUserInfo null.
        mUserInfo = Common.getUserInfo(sp);
    }

    /**
     * 标题栏：返回键、标题和右侧按钮（布局需含 top_btn_back、menu_title、logout_btn）
     */
    protected void showMenu(String title) {
        // Call after setContentView; the null checks let layouts without a back button or title
        // use it too.
        backLayout = (LinearLayout) findViewById(R.id.top_btn_back);
        if (backLayout != null) {
            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        TextView menuText = (TextView) findViewById(R.id.menu_title);
        if (menuText != null) {
            menuText.setText(title);
        }
        // Only looked up here; no text or listener is attached to it in this class.
        rightTxt = (TextView) findViewById(R.id.logout_btn);
    }

    protected void toast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    public void showToast(String msg) {
        toast(msg);
    }

    /**
     * 蓝牙搜索设备（浴室、饮水等），captureType 为设备类型，255 不过滤
     */
    public void startBleSearchActivity(int captureType) {
        // Both Ble helpers open SearchDeviceActivity and the other two open
        // WaterDeviceListActivity, so startBleSearchActivity(5) and startBleWaterSearchActivity(5)
        // send identical intents.
        startSearch(SearchDeviceActivity.class, captureType);
    }

    /**
     * 扫码界面转来的蓝牙搜索（水控、饮水、洗衣）
     */
    public void startBleWaterSearchActivity(int captureType) {
        startSearch(SearchDeviceActivity.class, captureType);
    }

    /**
     * 设备列表搜索
     */
    public void startWaterSearchActivity(int captureType) {
        startSearch(WaterDeviceListActivity.class, captureType);
    }

    /**
     * 其他设备的通用搜索
     */
    public void startSearchActivity(int captureType) {
        startSearch(WaterDeviceListActivity.class, captureType);
    }

    private void startSearch(Class<?> screen, int captureType) {
        Intent intent = new Intent(this, screen);
        Bundle bundle = new Bundle();
        // The target screen reads the device type back from the "capture_type" extra.
        bundle.putInt("capture_type", captureType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 打开本应用的系统设置页（开启定位、蓝牙权限）
     */
    public void openSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: Uri with this app's own package name opens its application details screen.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * 手机没有蓝牙时的提示，确定后关闭界面
     */
    public void showNoBluetoothDailog() {
        // Not cancelable, so back presses and outside taps do nothing; 确定 both dismisses the
        // dialog and finishes the activity.
        dialogBuilder.withTitle("提示")
                .withMessage("当前手机不支持蓝牙，无法使用该设备")
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton2Text("确定")
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        finish();
                    }
                })
                .show();
    }
}
