/*
 * Base activity for presenter-driven screens: onCreate gets the presenter from the subclass
 * factory and builds an OkHttp client, and onDestroy unsubscribes the presenter. The client uses
 * 12-second connect, write and read timeouts. It takes its SSL socket factory, trust manager and
 * hostname verifier from the SSLSocketFactoryUtils singleton and its proxy selector from
 * KLSdkUtil.proxy. showMenu wires a shared title bar and must run after the content view holds its
 * three views.
 */
package com.sollator.sdk.base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.sollator.sdk.R;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.ui.BaseActivity;
import com.sollator.sdk.utils.SSLSocketFactoryUtils;
import com.sollator.sdk.widget.LoadingDialogProgress;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * desc:mvp模式Activity基类
 * <p>
 * File：RsBaseActivity.java
 */
public abstract class RsBaseActivity<P extends BasePresenter> extends BaseActivity {

    /**
     * Stays null when onCreatePresenter returns null, which is why onDestroy checks it before
     * unsubscribing.
     */
    protected P mPresenter;

    protected LinearLayout backLayout;
    protected TextView rightTxt;
    /**
     * Not created here; subclasses such as the network base activities create it the first time
     * they show it.
     */
    protected LoadingDialogProgress dialogProgress;
    protected NiftyDialogBuilder dialogBuilder;
    protected OkHttpClient client;
    private CustomPopWindow mCustomPopWindow;

    protected UserInfo mUserInfo;
    protected SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (onCreatePresenter() != null)
            mPresenter = onCreatePresenter();
        // A dim amount of 0 leaves whatever lies behind this window undimmed.
        getWindow().setDimAmount(0f);
        dialogBuilder = NiftyDialogBuilder.getInstance(this);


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
     * help:抛出Presenter
     */
    protected abstract P onCreatePresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions once the activity is gone.
        if (mPresenter != null)
            mPresenter.unSubscribe();
    }


    @Override
    protected void showMenu(String title) {
        // findViewById returns null when the current layout lacks top_btn_back, menu_title or
        // logout_btn, and the calls below would then throw; call this only after setting a layout
        // that contains all three.
        backLayout = (LinearLayout) findViewById(R.id.top_btn_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView menuText = (TextView) findViewById(R.id.menu_title);
        menuText.setText(title);

        // Only looked up here, with no text or listener set; subclasses decide what it does.
        rightTxt = (TextView) findViewById(R.id.logout_btn);

    }
}
