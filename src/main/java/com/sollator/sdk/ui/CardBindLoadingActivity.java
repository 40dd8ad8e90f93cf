/*
 * Shows a looping loading animation while a card bind finishes, then opens CardBindPassActivity on
 * success or shows an error dialog. On creation it binds MQTTService to a topic keyed by the
 * user's phone number and starts a once-per-second countdown on the main-thread handler. An MQTT
 * bind message that arrives inside the remaining countdown window cancels the countdown and either
 * advances the flow or asks the server for the result. If the countdown runs out first, queryCard
 * asks the server, and parseJson handles the reply.
 */
package com.sollator.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.sollator.sdk.R;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.mqtt.IGetMessageCallBack;
import com.sollator.sdk.mqtt.MQTTService;
import com.sollator.sdk.mqtt.MyServiceConnection;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.response.BindCardResponese;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 功能：绑卡等待界面
 */
public class CardBindLoadingActivity extends RxBaseNetActivity implements IGetMessageCallBack {

    @BindView(R.id.card_binding_loading_iv)
    ImageView loadingIv;

    //动画
    private AnimationDrawable mAnimaition;
    private String mCardReaderSn;
    private MyServiceConnection serviceConnection;
    /**
     * Seconds left in the countdown, also the width of the accepted-message window in setMessage;
     * starting at 5, the runnable reaches 0 about four seconds after onCreate.
     */
    private int count = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_bind_loading);
        //沉浸式状态栏
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        // Must run before initView, which reads the drawable of the bound loadingIv.
        ButterKnife.bind(this);
        initData();
        initView();

        // The first tick runs at once and lowers count to 4; later ticks are spaced one second
        // apart.
        mHandler.post(mRunnable);
    }

    @Override
    protected void onDestroy() {
        // 销毁动画
        if (mAnimaition.isRunning()) {
            mAnimaition.stop();
        }
        // 解绑服务
        unbindService(serviceConnection);
        // Drops any pending tick so queryCard cannot fire after the activity is gone.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    private void initData() {
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);

        mCardReaderSn = getIntent().getStringExtra("CARD_SN");
        // 绑定MQTT服务
        serviceConnection = new MyServiceConnection();
        Intent intent = new Intent(this, MQTTService.class);
        serviceConnection.setIGetMessageCallBack(this);
        // Client id and topic both come from the user's phone, so mUserInfo must be loaded first,
        // as on the line above.
        serviceConnection.setClientId("android_" + mUserInfo.telPhone);
        serviceConnection.setMyTopic(new String[]{"bindCard_" + mUserInfo.telPhone});
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void initView() {
        showMenu("绑定卡片");

        // 获取控件的图片动画
        mAnimaition = (AnimationDrawable) loadingIv.getDrawable();
        // 设置是否以顺序循环的形式播放图片,若不设置，则默认不循环
        mAnimaition.setOneShot(false);
        // 开始播放动画
        mAnimaition.start();
    }

    private Handler mHandler = new Handler();
    // 倒计时结束后主动查询绑卡结果
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            count--;
            // Returning without reposting ends the loop, so the timed query is sent once.
            if (count == 0) {
                queryCard();
                return;
            }
            mHandler.postDelayed(mRunnable, 1 * 1000);
        }
    };

    private void queryCard() {
        Map<String, String> querycardReaderMap = new HashMap<>();
        querycardReaderMap.put("cardReaderSn", mCardReaderSn);
        querycardReaderMap.put("telPhone", mUserInfo.telPhone);
        querycardReaderMap.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("device", "card", "query", "bind", "rst", querycardReaderMap);
    }

    @Override
    protected void parseJson(String json, String url) throws JSONException {
        BaseEntity baseEntity = JSON.parseObject(json, BaseEntity.class);
        // An error code of "0" counts as a bound card; any other value keeps the user here and
        // shows the server message.
        if (baseEntity.getErrorCode().equals("0")) {
            Intent intent = new Intent(this, CardBindPassActivity.class);
            intent.putExtra("CARD_SN", mCardReaderSn);//读卡器编号
            startActivity(intent);
            finish();
        } else {
            // The animation is stopped so it does not keep running behind the blocking dialog.
            mAnimaition.stop();
            showPop(baseEntity.getMessage());
        }
    }

    @Override
    protected void loadError(int errorCode) {

    }

    @Override
    public void setMessage(final String msg) {
        final BindCardResponese bindCardResponese = JSON.parseObject(msg, BindCardResponese.class);
        long time = System.currentTimeMillis();
        //只处理倒计时内产生的消息
        if ((time - bindCardResponese.getCreateTime() * 1000L) < count * 1000) {
            // Stops the countdown so the timed query does not also run.
            mHandler.removeCallbacks(mRunnable);
            if (bindCardResponese.getResult() == 0) {
                Intent intent = new Intent(CardBindLoadingActivity.this, CardBindPassActivity.class);
                intent.putExtra("CARD_SN", mCardReaderSn);//读卡器编号
                startActivity(intent);
                finish();
            } else {
                // A refused bind: the result query shows the server's reason.
                queryCard();
            }
        }
    }


    /**
     * The dialog cannot be cancelled; its single button closes it and finishes the activity.
     */
    protected void showPop(String message) {
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage(message)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton2Text(getString(R.string.sure))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        finish();
                    }
                }).show();
    }
}
