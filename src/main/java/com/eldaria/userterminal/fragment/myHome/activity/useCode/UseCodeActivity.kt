/*
 * Shows a screen built from the activity_use_code layout, with a fixed title and no further
 * behavior.
 */
package com.eldaria.userterminal.fragment.myHome.activity.useCode

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.fragment.FragmentPresenter

/**
 * Typed on FragmentPresenter, but no presenter is created or called here.
 */
class UseCodeActivity : BaseMvpActivity<FragmentPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_use_code
    }

    override fun initView() {
        initTitle("使用码设置")
    }

    override fun initData() {
    }
}
