/*
 * Static about-us page whose title comes from the "title" intent extra; when that extra is absent,
 * initTitle receives null.
 */
package com.eldaria.userterminal.fragment.myHome.activity.aboutUs

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.fragment.FragmentPresenter

//关于我们
class AboutUsActivity : BaseMvpActivity<FragmentPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initView() {
        val title = intent.getStringExtra("title")
        initTitle(title)

    }

    override fun initData() {

    }

}
