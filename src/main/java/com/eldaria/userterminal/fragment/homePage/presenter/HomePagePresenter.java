/*
 * Presenter for the home page. It starts the banner and news requests on the model and receives
 * each result as the shared callback. It then routes the result to the matching view method by the
 * url it came back with.
 */
package com.eldaria.userterminal.fragment.homePage.presenter;

import android.app.Activity;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.okhttp.PageBean;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.fragment.homePage.bean.NewsBean;
import com.eldaria.userterminal.fragment.homePage.bean.SwipperBean;
import com.eldaria.userterminal.fragment.homePage.model.HomePageModel;
import com.eldaria.userterminal.fragment.homePage.view.IHomePageView;

import java.util.List;

public class HomePagePresenter extends BasePresenter<IHomePageView> implements RequestCallBack {
    IHomePageView mView;
    Activity activity;
    HomePageModel model;
    /**
     * activity is only stored here.
     */
    public HomePagePresenter(IHomePageView mView, Activity activity){
        this.mView = mView;
        this.activity = activity;
        model = new HomePageModel();

    }
    /**
     * Loads page 1; use getNewsList(int) for later pages.
     */
    public void getNewsList() {
        model.getNewsList(Constants.getNewsList, this);
    }
    public void getNewsList(int page) {
        model.getNewsList(Constants.getNewsList, page, this);
    }
    public void getSwipperList() {
        model.getSwipperList(Constants.getSwipperList, this);
    }

    @Override
    public void onSuccess(String url, Object obj) {
        // Drops results that arrive after the view was cleared.
        if (mView == null) {
            return;
        }
        // Routing depends on the model passing back the exact Constants string it was given. Both
        // news overloads land here, while the banner list goes to the other branch.
        if (Constants.getNewsList.equals(url)) {
            // The cast matches the PageBean that HomePageModel passes for news requests.
            mView.getNewsList((PageBean<NewsBean>) obj);
        } else if (Constants.getSwipperList.equals(url)) {
            mView.getSwipperList((List<SwipperBean>) obj);
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {


    }
}
