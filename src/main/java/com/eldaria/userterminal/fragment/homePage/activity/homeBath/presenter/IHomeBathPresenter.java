/*
 * Presenter contract for the home bath screen, adding nothing beyond the base presenter.
 */
package com.eldaria.userterminal.fragment.homePage.activity.homeBath.presenter;

import com.eldaria.userterminal.base.IBasePresenter;

public interface IHomeBathPresenter extends IBasePresenter{

}
