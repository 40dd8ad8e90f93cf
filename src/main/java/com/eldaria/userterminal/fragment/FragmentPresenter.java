/*
 * Presenter over the generic base view that adds no members; it inherits BasePresenter's behaviour
 * and declares itself an IHomeBathPresenter.
 */
package com.eldaria.userterminal.fragment;

import com.eldaria.userterminal.base.BasePresenter;
import com.eldaria.userterminal.base.IBaseView;
import com.eldaria.userterminal.fragment.homePage.activity.homeBath.presenter.IHomeBathPresenter;

public class FragmentPresenter extends BasePresenter<IBaseView> implements IHomeBathPresenter {


}
