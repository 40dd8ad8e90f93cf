/*
 * Lists laundry orders so the user can pick one and confirm before laundry starts. Orders come
 * from BaseData into LaundryOrderAdapter, and the adapter holds which row is selected. The start
 * control opens a confirm dialog whose end callback opens StartLaundryActivity, and no selected
 * order is handed to that screen.
 */
package com.eldaria.userterminal.fragment.homePage.activity.laundry

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.constants.BaseData
import com.eldaria.userterminal.common.dialog.AlertDialogShow
import com.eldaria.userterminal.common.recycler.OnItemClick
import com.eldaria.userterminal.fragment.FragmentPresenter
import com.eldaria.userterminal.fragment.homePage.activity.laundry.adapter.LaundryOrderAdapter

/**
 * @Description : 确认状态订单
 */
class LaundryOrderActivity :BaseMvpActivity<FragmentPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_laundry_order
    }

    override fun initData() {
    }

    override fun initView() {
        initTitle(resources.getString(R.string.home_xy))
        val adapter = LaundryOrderAdapter(BaseData.getLaundryOrderEntityList())
        val listView:ListView = findViewById(R.id.listView)
        listView.adapter = adapter
        // Tapping a row records the position in the adapter and then asks the ListView to rebind
        // its rows, so the new selection is drawn.
        adapter.setOnItemClick(object :OnItemClick{
            override fun setItemClick(v: View, pos: Int) {
                adapter.setSelect(pos)
                adapter.notifyDataSetChanged()
            }
        })

        findViewById<TextView>(R.id.start_laundry).setOnClickListener {
            // Only onEndClick moves the flow forward here; onStartClick has no effect on this
            // screen.
            AlertDialogShow.showDialogOrdersConfirm(this,object : AlertDialogShow.DialogCancelAppointmentClick{
                override fun onEndClick() {
                    StartActivity.StartLaundryActivity(this@LaundryOrderActivity)
                }

                override fun onStartClick() {

                }

            })
        }
    }
}
