/*
 * Callback contract for a home-page view: a presenter hands it either one paged batch of NewsBean
 * items or a plain list of SwipperBean entries.
 */
package com.eldaria.userterminal.fragment.homePage.view;

import com.eldaria.userterminal.base.IBaseView;
import com.eldaria.userterminal.common.okhttp.PageBean;
import com.eldaria.userterminal.fragment.homePage.bean.NewsBean;
import com.eldaria.userterminal.fragment.homePage.bean.SwipperBean;

import java.util.List;

/**
 * 新闻
 */

public interface IHomePageView extends IBaseView{
    void getNewsList(PageBean<NewsBean> data);

    void getSwipperList(List<SwipperBean> data);
}
