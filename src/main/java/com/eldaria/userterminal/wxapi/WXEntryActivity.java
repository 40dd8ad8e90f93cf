/*
 * handleIntent passes each launching or new intent to onResp. onResp either posts an event or
 * shows a toast, and then always finishes, so the activity never lingers on screen.
 */
package com.eldaria.userterminal.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.common.utils.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录回调：授权成功后把微信返回的 code 作为 WXEntity 发给登录界面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private final String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // The handler passed is this activity, so the SDK's callbacks arrive at onReq and onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent returns this newer intent rather than the one
        // the activity was created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.i(TAG, "errCode = " + resp.errCode);
        // Both tests must pass. An error code, or a response of another type, falls through to the
        // failure toast.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            WXEntity wxEntity = new WXEntity();
            wxEntity.setOpenid(((SendAuth.Resp) resp).code);
            EventBus.getDefault().post(wxEntity);
        } else {
            AppToast.showToast("微信授权失败");
        }
        finish();
    }
}
