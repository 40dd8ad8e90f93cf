/*
 * Lists agreements on an about screen: initView asks AboutPresenter for them, getData replaces the
 * list contents, and tapping a row opens the agreement screen.
 */
package com.eldaria.userterminal.fragment.myHome.activity.about

import android.view.View
import android.widget.AdapterView

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.constants.Constants
import com.eldaria.userterminal.fragment.myHome.activity.about.adapter.AboutAdapter
import com.eldaria.userterminal.fragment.myHome.activity.about.presenter.AboutPresenter
import com.eldaria.userterminal.fragment.myHome.activity.about.view.IAboutView
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean

import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : BaseMvpActivity<AboutPresenter>(), IAboutView {
    override fun getLayoutId() = R.layout.activity_about

    override fun initView() {
        initTitle("关于我们")
        // The request goes out before the adapter exists; getData copes with that because it calls
        // adapter?.
        mPresenter = AboutPresenter(this)
        mPresenter?.user_agreement_new()

        adapter = AboutAdapter(list)
        listView.adapter = adapter
        listView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The chosen id reaches UserAgreementActivity only through the shared
                // Constants.selectId, so it must be set before the start call.
                Constants.selectId = list.get(position).id
                StartActivity.UserAgreementActivity(this@AboutActivity)
            }

        })
    }

    override fun initData() {

    }

    var adapter: AboutAdapter? = null
    var list: ArrayList<AgreementBean> = ArrayList()
    // A null agreements throws here because of !!.
    override fun getData(agreements: MutableList<AgreementBean>?) {
        // Refills the same list instance the adapter holds, so clearing and adding in place is
        // what lets notifyDataSetChanged show the new rows.
        list.clear()
        list.addAll(agreements!!)
        adapter?.notifyDataSetChanged()
    }
}
