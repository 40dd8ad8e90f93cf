/*
 * Lists guide entries and opens the details screen for the tapped one. It reuses the customers
 * presenter and adapter. initView asks for the question list under a fixed category string, and
 * the question callback fills the list view and sets its click handler.
 */
package com.eldaria.userterminal.fragment.myHome.activity.operation

import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.okhttp.PageBean
import com.eldaria.userterminal.fragment.customers.adapter.CustomersAdapter
import com.eldaria.userterminal.fragment.customers.prosenter.CustomersPresenter
import com.eldaria.userterminal.fragment.customers.view.ICustomersView
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean

class OperationActivity : BaseMvpActivity<CustomersPresenter>(), ICustomersView {
    override fun getLayoutId(): Int = R.layout.activity_operation

    override fun initView() {
        initTitle("操作指引")
        // The presenter must be assigned before question is called, since the safe call on a null
        // mPresenter would do nothing.
        mPresenter = CustomersPresenter(this, this)
        mPresenter?.question("指导")
    }

    override fun initData() {
    }

    /**
     * The adapter and the click handler share pageBean.list, so a tapped position indexes the same
     * entry that row shows.
     */
    override fun question(pageBean: PageBean<AgreementBean>) {
        (findViewById(R.id.listView) as ListView).adapter = CustomersAdapter(pageBean.list)
        (findViewById(R.id.listView) as ListView).onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    StartActivity.OperationDetailsActivity(
                        this@OperationActivity,
                        pageBean.list[position]
                    )
                }

            }
    }
}
