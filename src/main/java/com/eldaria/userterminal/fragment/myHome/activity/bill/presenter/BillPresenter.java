/*
 * Connects a bill screen to BillModel. consumeLog and orderIndex start requests with fixed
 * endpoint constants and register this presenter as the callback. When a page arrives, onSuccess
 * compares the echoed url with those same constants to choose which IBillView method receives it.
 * The constants sent and the constants checked must therefore stay identical.
 */
package com.eldaria.userterminal.fragment.myHome.activity.bill.presenter;

import android.app.Activity;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.PageBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.fragment.myHome.activity.bill.bean.BillEntity;
import com.eldaria.userterminal.fragment.myHome.activity.bill.model.BillModel;
import com.eldaria.userterminal.fragment.myHome.activity.bill.view.IBillView;

public class BillPresenter extends BasePresenter<IBillView> implements RequestCallBack {
    BillModel model;
    Activity activity;

    public BillPresenter(Activity activity, IBillView mView) {
        this.activity = activity;
        model = new BillModel();
        this.mView = mView;
    }

    public void consumeLog(String create_at) {
        model.consumeLog(Constants.consumeLog, create_at, this);
    }

    public void orderIndex(String create_at) {
        model.orderIndex(Constants.orderIndex, create_at, this);
    }

    @Override
    public void onSuccess(String url, Object obj) {
        if (mView == null) {
            return;
        }
        // The cast to PageBean<BillEntity> is unchecked; it holds because BillModel passes only
        // that type for both urls.
        if (Constants.orderIndex.equals(url)) {
            mView.orderIndex((PageBean<BillEntity>) obj);
        } else if (Constants.consumeLog.equals(url)) {
            mView.consumeLog((PageBean<BillEntity>) obj);
        }

    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }
}
