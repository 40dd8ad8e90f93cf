/*
 * Shows the laundry-started screen by setting its layout and the shared laundry title, with no
 * data loading or click handling of its own.
 */
package com.eldaria.userterminal.fragment.homePage.activity.laundry

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.fragment.FragmentPresenter

/**
 * @Description : 开始洗衣状态
 */
class StartLaundryActivity :BaseMvpActivity<FragmentPresenter>(){
    override fun getLayoutId(): Int {
        return R.layout.activity_start_laundry
    }

    override fun initData() {
    }

    override fun initView() {
        initTitle(resources.getString(R.string.home_xy))
    }
}
