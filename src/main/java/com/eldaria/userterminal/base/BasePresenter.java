/*
 * Shared presenter base: subclasses set mView, and detachView clears it when BaseMvpActivity is
 * destroyed. Both payment helpers take an OrderBean from the server. The WeChat path copies its
 * signed fields into a PayReq. The Alipay path runs the blocking PayTask on a new thread and
 * reports back on the UI thread.
 */
package com.eldaria.userterminal.base;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.bean.OrderBean;
import com.eldaria.userterminal.fragment.wallet.bean.UserMoney;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * P层的基类：持有V层，界面销毁时置空，回调里的 mView == null 判断以此为准；
 * 下单后的微信支付（payByWeChat）与支付宝支付（payV2）
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected V mView;

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * 微信支付：结果由 WXPayEntryActivity 接收
     */
    protected void payByWeChat(Activity activity, OrderBean orderBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = orderBean.getAppid();
        req.partnerId = orderBean.getPartnerid();
        req.prepayId = orderBean.getPrepayid();
        req.packageValue = orderBean.getPackageValue();
        req.nonceStr = orderBean.getNoncestr();
        req.timeStamp = orderBean.getTimestamp();
        req.sign = orderBean.getSign();
        // A false return from sendReq is reported to the person as WeChat not being installed.
        if (!api.sendReq(req)) {
            AppToast.showToast("请先安装微信");
        }
    }

    /**
     * 支付宝支付：在子线程调起，结果 9000 为支付成功
     */
    protected void payV2(final Activity activity, final OrderBean orderBean) {
        new Thread(() -> {
            // payV2 blocks until the Alipay flow ends, which is why it runs off the main thread;
            // true asks the SDK to show its loading view.
            Map<String, String> result = new PayTask(activity).payV2(orderBean.getOrderString(), true);
            activity.runOnUiThread(() -> {
                if ("9000".equals(result.get("resultStatus"))) {
                    AppToast.showToast("支付成功");
                    // Posts a fresh UserMoney to every EventBus subscriber of that type; only the
                    // fact of success is sent, not the payment result.
                    EventBus.getDefault().post(new UserMoney());
                } else {
                    AppToast.showToast("支付失败");
                }
            });
        }).start();
    }
}
