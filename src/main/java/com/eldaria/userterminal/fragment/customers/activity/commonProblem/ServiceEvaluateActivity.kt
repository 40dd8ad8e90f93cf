/*
 * Customer-service rating screen that only inflates its layout and sets its title, with no data
 * loading or click handling.
 */
package com.eldaria.userterminal.fragment.customers.activity.commonProblem

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.fragment.FragmentPresenter

class ServiceEvaluateActivity : BaseMvpActivity<FragmentPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_service_evaluate
    }

    override fun initView() {
        initTitle("客服评价")
    }

    override fun initData() {

    }

}
