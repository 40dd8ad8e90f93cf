/*
 * Shows a bath-slot selection screen with one selector filled from the appointment place list and
 * a three-column grid of slots from BaseData.getBathsAppointmentList(). Unlike
 * AppointmentActivity, it does not make the status bar translucent. Its end_btn gets the same
 * label string, and no listener is set on it in this class.
 */
package com.eldaria.userterminal.fragment.homePage.activity.bathsAppointment

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.constants.BaseData
import com.eldaria.userterminal.fragment.FragmentPresenter
import com.eldaria.userterminal.fragment.homePage.activity.bathsAppointment.adapter.BathsAppointmentAdapter

class BathsAppointmentActivity : BaseMvpActivity<FragmentPresenter>()  {
    override fun getLayoutId(): Int {
        return R.layout.activity_baths_appointment
    }

    override fun initView() {
        initTitle(resources.getString(R.string.home_ztxz))
        initSpinner( findViewById(R.id.baths), BaseData.getAppointmentPlaceList())
        findViewById<TextView>(R.id.end_btn).apply {
            text = resources.getString(R.string.home_yy)
        }
        // Slots are drawn with item_baths_appointment and laid out three per row by the
        // GridLayoutManager set next.
        findViewById<RecyclerView>(R.id.recyclerView).adapter = BathsAppointmentAdapter(this, R.layout.item_baths_appointment, BaseData.getBathsAppointmentList())
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)
    }

    override fun initData() {

    }
}
