/*
 * Connects the repair view to MalfunctionModel. Each public method starts one request and passes
 * this presenter as the callback. onSuccess then routes each reply to the view by comparing the
 * key it receives with the Constants endpoints. A successful report submission shows the server's
 * info text and closes the activity.
 */
package com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.FileEntity;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.Breakdown;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.DeviceTypeBean;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.HouseBean;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.SymptomBean;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.model.MalfunctionModel;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.view.IMalfunctionView;

import java.util.List;

public class MalfunctionPresenter extends BasePresenter<IMalfunctionView> implements RequestCallBack {

    /**
     * The model holds no state, so requests may overlap, and their replies are told apart only by
     * their key.
     */
    MalfunctionModel model = new MalfunctionModel();

    Activity activity;

    /**
     * mView is set directly here, and onSuccess drops any reply that arrives while it is null.
     */
    public MalfunctionPresenter(Activity activity, IMalfunctionView view) {
        this.activity = activity;
        this.mView = view;
    }

    public void getDeviceList() {
        model.getDeviceList(Constants.deviceTypeList, this);
    }

    public void breakdownAdd(Breakdown breakdown) {
        model.breakdownAdd(breakdown, Constants.breakdownAdd, this);
    }

    public void getSymptomList(String id) {
        model.getSymptomList(id, Constants.getSymptomList, this);
    }

    public void getHouseList() {
        model.getHouseList(Constants.getHouseList, this);
    }

    /**
     * Null or empty paths start no upload, so getPath is never called for them.
     */
    public void setPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            model.setPath(path, this);
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }

    @Override
    public void onSuccess(String url, Object obj) {
        if (mView == null) {
            return;
        }
        // Compared with equals on url. For uploads the key is the local path, which setPath has
        // already checked is non-empty.
        if (url.equals(Constants.deviceTypeList)) {
            mView.getDeviceList((List<DeviceTypeBean>) obj);
        } else if (url.equals(Constants.getSymptomList)) {
            mView.getSymptomList((List<SymptomBean>) obj);
        } else if (url.equals(Constants.getProjectList)) {
            // project list results are ignored here
        } else if (url.equals(Constants.getHouseList)) {
            mView.getHouseList((List<HouseBean>) obj);
        }else if (url.equals(Constants.breakdownAdd)) {
            DataBean dataBean = (DataBean) obj;
            AppToast.showToast(dataBean.getInfo());
            // Reached only for code "1", so a rejected report leaves the form open with no
            // message.
            activity.finish();
        } else {
            // any other url is a file upload path
            // Reached by any url not listed above, so a new request type must be added above or it
            // will be cast to FileEntity.
            mView.getPath((FileEntity) obj);
        }

    }


}
