/*
 * Shows the user agreement. initView creates UserAgreementPresenter and requests the agreement
 * straight away, and the presenter answers through user_agreement, which sets the screen title and
 * body.
 */
package com.eldaria.userterminal.login.activity.userAgreement

import android.text.Html

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean
import com.eldaria.userterminal.login.activity.userAgreement.presenter.UserAgreementPresenter
import com.eldaria.userterminal.login.activity.userAgreement.view.IUserAgreementView
import kotlinx.android.synthetic.main.activity_user_agreement.*

//用户协议
class UserAgreementActivity : BaseMvpActivity<UserAgreementPresenter>(), IUserAgreementView {
    override fun getLayoutId(): Int {
        return R.layout.activity_user_agreement
    }

    override fun initView() {
        mPresenter = UserAgreementPresenter(this, this)
        mPresenter?.user_agreement()
    }

    override fun initData() {

    }

    // A null bean gives a null title and an empty body, because the elvis fallback turns missing
    // content into an empty string before Html.fromHtml parses the markup.
    override fun user_agreement(bean: AgreementBean?) {
        initTitle(bean?.name)
        content.text = Html.fromHtml(bean?.content ?: "")
    }
}
