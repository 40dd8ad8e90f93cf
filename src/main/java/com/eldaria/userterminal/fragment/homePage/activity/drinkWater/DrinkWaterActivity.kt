/*
 * Gives the drinking-water screen two buttons, start_btn and end_btn, each labelled in code. Both
 * open the same device-connect dialog with the water icon. When that dialog calls onClick, both
 * buttons go to WaterSupplyActivity through StartActivity, so they lead to the same next screen.
 */
package com.eldaria.userterminal.fragment.homePage.activity.drinkWater

import android.widget.TextView
import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.dialog.AlertDialogShow
import com.eldaria.userterminal.entity.DeviceEntity
import com.eldaria.userterminal.fragment.FragmentPresenter

class DrinkWaterActivity: BaseMvpActivity<FragmentPresenter>()  {
    override fun getLayoutId(): Int {
        return R.layout.activity_drink_water
    }

    override fun initView() {
        initTitle(resources.getString(R.string.home_ys))
        findViewById<TextView>(R.id.start_btn).apply {
            text = "更换设备"
            // Each tap opens a new dialog. Navigation waits until the dialog reports onClick.
            setOnClickListener {
                AlertDialogShow.showDialogDeviceConnect(this@DrinkWaterActivity,"设备连接中",R.mipmap.ic_water_active,object : AlertDialogShow.DialogDeviceClick
                { override fun onClick() {
                    StartActivity.WaterSupplyActivity(this@DrinkWaterActivity)
                } override fun itemOnCLick(entity: DeviceEntity) {

                }

                })

            }
        }
        findViewById<TextView>(R.id.end_btn).apply {
            text = "连接使用"
            // The dialog arguments match start_btn's exactly, so a change to the connect flow must
            // be made in both listeners.
            setOnClickListener {
                AlertDialogShow.showDialogDeviceConnect(this@DrinkWaterActivity,"设备连接中",R.mipmap.ic_water_active,object : AlertDialogShow.DialogDeviceClick{
                    override fun onClick() {
                        StartActivity.WaterSupplyActivity(this@DrinkWaterActivity)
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
