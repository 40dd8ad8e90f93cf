/*
 * Base Fragment that sets up per-fragment resources in onCreate: the host context, a private
 * preferences file, the dialog builder and an HTTP client. It also has a helper that opens the
 * device search screen. Subclasses may use sp, dialogBuilder and client only after onCreate has
 * run, because until then they are null.
 */
package com.sollator.sdk.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.ui.search.SearchDeviceActivity;
import com.sollator.sdk.utils.SSLSocketFactoryUtils;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * SDK 中 Fragment 的基类：上下文、偏好设置、对话框和网络客户端。
 */
public class BaseFragment extends Fragment {

    protected Context mContext;
    protected SharedPreferences sp;
    protected NiftyDialogBuilder dialogBuilder;
    protected OkHttpClient client;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the context stored in onAttach with the host Activity, so later uses see the
        // Activity.
        mContext = getActivity();
        sp = mContext.getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
        // 对话框挂在宿主 Activity 上，同一 Activity 的 Fragment 共用一个
        dialogBuilder = NiftyDialogBuilder.getInstance(mContext);
        // Each fragment builds its own client with 12-second connect, write and read timeouts,
        // using the shared socket factory, trust manager, hostname verifier and proxy selector.
        client = new OkHttpClient.Builder()
                .connectTimeout(12, TimeUnit.SECONDS)
                .writeTimeout(12, TimeUnit.SECONDS)
                .readTimeout(12, TimeUnit.SECONDS)
                .sslSocketFactory(SSLSocketFactoryUtils.getInstance().getmSslSocketFactory(), SSLSocketFactoryUtils.getInstance().getmTrustManager())
                .hostnameVerifier(SSLSocketFactoryUtils.getInstance().getHostnameVerifier())
                .proxySelector(KLSdkUtil.proxy)
                .build();
    }

    /**
     * 蓝牙搜索设备，captureType 为设备类型
     */
    public void startBleSearchActivity(int captureType) {
        Intent intent = new Intent(getActivity(), SearchDeviceActivity.class);
        Bundle bundle = new Bundle();
        // The device type travels as the int extra "capture_type".
        bundle.putInt("capture_type", captureType);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
