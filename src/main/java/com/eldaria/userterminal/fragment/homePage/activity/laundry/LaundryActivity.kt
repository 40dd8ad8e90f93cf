/*
 * Shows the laundry home screen, where the connect control leads the user through two dialogs. The
 * first dialog lists devices. Choosing one opens a connect dialog, and that dialog's onClick opens
 * the laundry order screen, so the order screen is reached only after passing through both dialogs
 * in turn.
 */
package com.eldaria.userterminal.fragment.homePage.activity.laundry

import android.widget.TextView
import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.dialog.AlertDialogShow
import com.eldaria.userterminal.common.utils.LogUtil
import com.eldaria.userterminal.entity.DeviceEntity
import com.eldaria.userterminal.fragment.FragmentPresenter

/**
 * @Description : 洗衣首页
 */
class LaundryActivity :BaseMvpActivity<FragmentPresenter>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_laundry
    }

    override fun initData() {
    }

    override fun initView() {
        initTitle(resources.getString(R.string.home_xy))
        findViewById<TextView>(R.id.connect_device).setOnClickListener {
            // The device list is fetched again from DeviceEntity.getDeviceList() on every tap, so
            // each opening of the dialog shows the list as it stands then.
            AlertDialogShow.showDialogDeviceList(this, DeviceEntity.getDeviceList(),
                object : AlertDialogShow.DialogDeviceClick {
                    override fun onClick() {
                        LogUtil.v("onClick")
                    }

                    override fun itemOnCLick(entity: DeviceEntity) {
                        LogUtil.v(entity.name)
                        // The picked entity is only logged; the connect dialog gets null and the
                        // washer icon, not the chosen device.
                        AlertDialogShow.showDialogDeviceConnect(this@LaundryActivity, null,R.mipmap.ic_washer_active
                            ,object : AlertDialogShow.DialogDeviceClick {
                                override fun onClick() {
                                    StartActivity.LaundryOrder(this@LaundryActivity)
                                }

                                override fun itemOnCLick(entity: DeviceEntity) {

                                }

                            })
                    }

                })
        }
    }
}
