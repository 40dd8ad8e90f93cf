/*
 * View contract for headline detail, adding nothing beyond the base view.
 */
package com.eldaria.userterminal.fragment.homePage.activity.headline.view;

import com.eldaria.userterminal.base.IBaseView;

public interface IHeadlineDetailView  extends IBaseView {
}
