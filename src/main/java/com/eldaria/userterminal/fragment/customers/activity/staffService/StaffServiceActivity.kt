/*
 * Lists staff contacts and dials the one the user picks. initView creates StaffServicePresenter
 * with this screen as its view and asks it for the list. The presenter answers through
 * getServiceList, which fills the ListView and sets row taps to start a call.
 */
package com.eldaria.userterminal.fragment.customers.activity.staffService

import android.widget.ListView

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.utils.LogUtil
import com.eldaria.userterminal.fragment.customers.activity.staffService.adapter.StaffServiceAdapter
import com.eldaria.userterminal.fragment.customers.activity.staffService.bean.ServiceBean
import com.eldaria.userterminal.fragment.customers.activity.staffService.presenter.StaffServicePresenter
import com.eldaria.userterminal.fragment.customers.activity.staffService.view.IStaffServiceView

class StaffServiceActivity : BaseMvpActivity<StaffServicePresenter>(), IStaffServiceView {
    override fun getLayoutId(): Int = R.layout.activity_staff_service

    override fun initView() {
        initTitle("人工客服")
        mPresenter = StaffServicePresenter(this, this)
        mPresenter?.getServiceList()
    }

    override fun initData() {
    }

    override fun getServiceList(list: List<ServiceBean>?) {
        findViewById<ListView>(R.id.listView).adapter = StaffServiceAdapter(list)
        // The listener keeps the list passed to this call, so a tap's position indexes that same
        // list, and that row's contact is the number dialled.
        findViewById<ListView>(R.id.listView).setOnItemClickListener { parent, view, position, id ->
            LogUtil.v(list!![position].contact + "=========")
            StartActivity.callPhone(this, list!![position].contact)
        }
    }
}
