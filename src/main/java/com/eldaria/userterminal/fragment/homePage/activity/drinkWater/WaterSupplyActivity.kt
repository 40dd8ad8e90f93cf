/*
 * Ends a water session. end_btn opens the device-connect dialog with its own status text, and that
 * dialog's onClick then opens the consumer-orders dialog over this screen. The order dialog
 * therefore appears only after the first dialog calls back, whereas BathActivity opens it straight
 * from the button.
 */
package com.eldaria.userterminal.fragment.homePage.activity.drinkWater

import android.widget.TextView
import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.dialog.AlertDialogShow
import com.eldaria.userterminal.entity.DeviceEntity
import com.eldaria.userterminal.fragment.FragmentPresenter

class WaterSupplyActivity : BaseMvpActivity<FragmentPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_water_supplytivity
    }

    override fun initView() {
        initTitle(resources.getString(R.string.home_ys))
        findViewById<TextView>(R.id.end_btn).apply {
            text = "结束用水"
            setOnClickListener {
                AlertDialogShow.showDialogDeviceConnect(this@WaterSupplyActivity,"正在上传消费数据",R.mipmap.ic_water_active,object : AlertDialogShow.DialogDeviceClick{
                    override fun onClick() {
                        AlertDialogShow.showDialogConsumerOrders(this@WaterSupplyActivity)
                    }

                    override fun itemOnCLick(entity: DeviceEntity) {

                    }

                })
            }
        }
    }

    override fun initData() {

    }
}
