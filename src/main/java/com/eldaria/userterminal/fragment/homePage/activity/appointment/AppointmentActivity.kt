/*
 * Shows an appointment screen with a three-column grid of entries from
 * BaseData.getAppointmentList() and three selectors for school, storey and room, each filled from
 * BaseData.getAppointmentPlaceList(). The bottom button opens the device-connect dialog. Only that
 * dialog's onClick callback moves on to the success screen through StartActivity. initData is
 * empty, so all content comes from BaseData while the view is set up.
 */
package com.eldaria.userterminal.fragment.homePage.activity.appointment

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.constants.BaseData
import com.eldaria.userterminal.common.dialog.AlertDialogShow
import com.eldaria.userterminal.common.utils.StatusBarUtil
import com.eldaria.userterminal.entity.DeviceEntity
import com.eldaria.userterminal.fragment.FragmentPresenter
import com.eldaria.userterminal.fragment.homePage.activity.appointment.adapter.AppointmentAdapter

class AppointmentActivity : BaseMvpActivity<FragmentPresenter>()  {
    override fun getLayoutId(): Int {
        return R.layout.activity_appointment
    }

    override fun initView() {
        StatusBarUtil.setTranslucentStatus(this)
        initTitle(resources.getString(R.string.home_yy))
        findViewById<TextView>(R.id.end_btn).apply {
            text = resources.getString(R.string.home_yy)
            setOnClickListener {
                // Passes 0 where DrinkWaterActivity passes R.mipmap.ic_water_active. The success
                // screen opens when the dialog calls onClick, not on the button tap itself.
                AlertDialogShow.showDialogDeviceConnect(this@AppointmentActivity,"正在预约",0,object : AlertDialogShow.DialogDeviceClick{
                    override fun onClick() {
                        StartActivity.SuccessfulActivity(this@AppointmentActivity)
                    }

                    override fun itemOnCLick(entity: DeviceEntity) {

                    }

                })
            }
        }
        // Each entry is drawn with item_appointment. The GridLayoutManager below uses span count
        // 3, so seven entries fill rows of 3, 3 and 1.
        findViewById<RecyclerView>(R.id.recyclerView).adapter = AppointmentAdapter(this, R.layout.item_appointment, BaseData.getAppointmentList())
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)
        // All three selectors get the same place list, and nothing here makes one selection narrow
        // the others.
        initSpinner( findViewById(R.id.school), BaseData.getAppointmentPlaceList())
        initSpinner( findViewById(R.id.storey), BaseData.getAppointmentPlaceList())
        initSpinner( findViewById(R.id.room), BaseData.getAppointmentPlaceList())
    }

    override fun initData() {

    }
}
