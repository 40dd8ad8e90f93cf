/*
 * Presenter for the headline detail screen. It sends the read-count request through the model and
 * registers itself as that request's listener.
 */
package com.eldaria.userterminal.fragment.homePage.activity.headline.presenter;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.fragment.homePage.activity.headline.model.HeadlineDetailModel;
import com.eldaria.userterminal.fragment.homePage.activity.headline.view.IHeadlineDetailView;

public class HeadlineDetailPresenter extends BasePresenter<IHeadlineDetailView> implements RequestCallBack {

    HeadlineDetailModel model = new HeadlineDetailModel();

    /**
     * Results come back to this object's onSuccess, keyed by Constants.incReadNum.
     */
    public void incReadNum(String id) {
        model.incReadNum(Constants.incReadNum, id, this);
    }

    @Override
    public void onSuccess(String url, Object obj) {
        // Returns early once the view is detached; the returned data is not used afterwards.
        if (mView == null) {
            return;
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }
}
