package com.eldaria.userterminal.fragment.customers.activity.staffService.presenter;

import android.app.Activity;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.fragment.customers.activity.staffService.bean.ServiceBean;
import com.eldaria.userterminal.fragment.customers.activity.staffService.model.StaffServiceModel;
import com.eldaria.userterminal.fragment.customers.activity.staffService.view.IStaffServiceView;

import java.util.List;

/**
 * Connects the staff service screen to its model. getServiceList starts the request and passes
 * this presenter as the callback. onSuccess then matches the returned url against the constant
 * used for the request and pushes the list to the view.
 */
public class StaffServicePresenter extends BasePresenter<IStaffServiceView> implements RequestCallBack {
    Activity activity;
    StaffServiceModel model;
    public StaffServicePresenter(Activity activity, IStaffServiceView mView){
        this.activity=activity;
        this.mView=mView;
        model=new StaffServiceModel();
    }

    public void getServiceList() {
        model.getServiceList(Constants.getServiceList,this);
    }

    @Override
    public void onSuccess(String url, Object obj) {
        // Returns without doing anything when no view is set, so a reply that comes in with mView
        // null is dropped.
        if (mView == null) {
            return;
        }

        if (Constants.getServiceList.equals(url)) {//物业客服列表
            // The unchecked cast holds only because the model sends the data list of a
            // DataBean<List<ServiceBean>> for this url.
            mView.getServiceList((List<ServiceBean>) obj);
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }

}
