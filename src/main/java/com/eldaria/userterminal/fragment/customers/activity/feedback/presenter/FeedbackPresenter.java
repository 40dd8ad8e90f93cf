/*
 * Connects the feedback screen to FeedbackModel. feedbackAdd sends the bean to the
 * Constants.feedbackAdd endpoint with the presenter itself as the callback, and a successful
 * result closes the activity.
 */
package com.eldaria.userterminal.fragment.customers.activity.feedback.presenter;

import android.app.Activity;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.fragment.customers.activity.feedback.bean.FeedbackBean;
import com.eldaria.userterminal.fragment.customers.activity.feedback.model.FeedbackModel;
import com.eldaria.userterminal.fragment.customers.activity.feedback.view.IFeedbackView;

/**
 * Description:业务逻辑，控制视图与模型层数据的流向
 */
public class FeedbackPresenter extends BasePresenter<IFeedbackView> implements RequestCallBack {
    Activity activity;
    FeedbackModel model;

    public FeedbackPresenter(Activity activity , IFeedbackView mView) {
        this.activity = activity;
        // Sets the inherited view field, which onSuccess checks before acting.
        this.mView = mView;
        model = new FeedbackModel();
    }

    /**
     * 用户反馈添加
     */
    public void feedbackAdd(FeedbackBean bean){
        model.feedbackAdd(Constants.feedbackAdd , bean , this);
    }

    @Override
    public void onSuccess(String url, Object obj) {
        //进行判空操作
        if(mView == null){
            // A null view means there is no screen to close, so the result is dropped.
            return;
        }
        //退出
        activity.finish();
    }

    /**
     * FeedbackModel.feedbackAdd never calls this method, so it does nothing.
     */
    @Override
    public void onFailure(int requestCode, String errorMsg) {

    }
}
