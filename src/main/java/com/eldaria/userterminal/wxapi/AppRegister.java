/*
 * Registers the app with the WeChat SDK whenever this broadcast receiver fires.
 */
package com.eldaria.userterminal.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 收到广播时将应用注册到微信
 */
public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A fresh IWXAPI is created on each broadcast with no app id, which registerApp then
        // supplies.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
