/*
 * Presenter for the refund screen. refund_apply passes a RefundApplyBean to ReimburseModel using
 * the refund_apply endpoint from Constants. The presenter is itself the model's RequestCallBack,
 * and it reacts to each result according to its url. A successful refund application finishes the
 * activity that was given to the constructor.
 */
package com.eldaria.userterminal.fragment.wallet.activity.reimburse.presenter;

import android.app.Activity;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.fragment.wallet.activity.reimburse.bean.RefundApplyBean;
import com.eldaria.userterminal.fragment.wallet.activity.reimburse.model.ReimburseModel;
import com.eldaria.userterminal.fragment.wallet.activity.reimburse.view.IReimburseView;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.bean.OrderBean;

public class ReimbursePresenter extends BasePresenter<IReimburseView> implements RequestCallBack {
    ReimburseModel model;
    /**
     * Kept for finishing the screen and for the base presenter's payment call; it must be the
     * activity this presenter serves.
     */
    Activity activity;

    public ReimbursePresenter(Activity activity, IReimburseView mView) {
        this.activity = activity;
        this.model=new ReimburseModel();
        this.mView = mView;
    }
    public void refund_apply(RefundApplyBean bean){
        model.refund_apply(Constants.refund_apply,bean,this);
    }
    @Override
    public void onSuccess(String url, Object data) {
        // Once mView is null, every result is ignored, so the activity is not finished.
        if (mView == null){
            return;
        }
        if (Constants.orderCreate.equals(url)){
            payByWeChat(activity,(OrderBean) data);
        }else if (Constants.refund_apply.equals(url)){
            // Apart from the toast shown by the model, finishing the screen is the only feedback
            // for a successful refund.
            activity.finish();
        }

    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }
}
