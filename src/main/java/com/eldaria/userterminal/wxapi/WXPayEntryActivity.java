/*
 * Receives WeChat payment results: the SDK starts this activity, which hands its intent to an
 * IWXAPI that calls back onResp. A success shows a toast and posts a new UserMoney event on the
 * default EventBus. Any other result shows a failure toast. The activity closes either way.
 */
package com.eldaria.userterminal.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.common.utils.LogUtil;
import com.eldaria.userterminal.fragment.wallet.bean.UserMoney;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private final String TAG = "WXPayEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() matching the latest launch when the activity is reused
        // instead of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.i(TAG, "errCode = " + resp.errCode);
        // Only ERR_OK counts as paid; user cancels and errors both get the failure toast.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AppToast.showToast("支付成功");
            EventBus.getDefault().post(new UserMoney());
        } else {
            AppToast.showToast("支付失败");
        }
        finish();
    }

}
