/*
 * Sets a translucent status bar and a title, then wires two buttons. The replace-device button
 * opens a list dialog filled from DeviceEntity.getDeviceList(). Picking a device opens a connect
 * dialog, and that dialog's onClick starts the bath activity. The appointment button opens the
 * appointment activity directly.
 */
package com.eldaria.userterminal.fragment.homePage.activity.homeBath.view

import android.widget.TextView

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.dialog.AlertDialogShow
import com.eldaria.userterminal.common.utils.LogUtil
import com.eldaria.userterminal.common.utils.StatusBarUtil
import com.eldaria.userterminal.entity.DeviceEntity
import com.eldaria.userterminal.fragment.FragmentPresenter

class HomeBathActivity : BaseMvpActivity<FragmentPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_homebath
    }

    override fun initView() {
        StatusBarUtil.setTranslucentStatus(this)
        initTitle(resources.getString(R.string.home_gyxi))

        findViewById<TextView>(R.id.replace_device).setOnClickListener {
            LogUtil.v("onClick")
            // The flow is two dialogs deep. The list dialog's itemOnCLick gets the chosen device,
            // logs its name, then opens the connect dialog with null and 0. Only the connect
            // dialog's onClick goes on to the bath screen.
            AlertDialogShow.showDialogDeviceList(this, DeviceEntity.getDeviceList(), object : AlertDialogShow.DialogDeviceClick {
                override fun itemOnCLick(entity: DeviceEntity) {
                    LogUtil.v(entity.name)
                    AlertDialogShow.showDialogDeviceConnect(this@HomeBathActivity, null, 0, object : AlertDialogShow.DialogDeviceClick {
                        override fun itemOnCLick(entity: DeviceEntity?) {
                        }

                        override fun onClick() {
                            StartActivity.BathActivity(this@HomeBathActivity)
                        }
                    })
                }

                // The list dialog's own onClick only logs and opens nothing.
                override fun onClick() {
                    LogUtil.v("onClick")
                }

            })
        }

        findViewById<TextView>(R.id.replace_device).setOnClickListener {
            LogUtil.v("onClick")
            // Same two-dialog flow: pick a device, then confirm in the connect dialog to reach the
            // bath activity.
            AlertDialogShow.showDialogDeviceList(this, DeviceEntity.getDeviceList(), object : AlertDialogShow.DialogDeviceClick {
                override fun itemOnCLick(entity: DeviceEntity) {
                    LogUtil.v(entity.name)
                    AlertDialogShow.showDialogDeviceConnect(this@HomeBathActivity, null, 0, object : AlertDialogShow.DialogDeviceClick {
                        override fun itemOnCLick(entity: DeviceEntity?) {
                        }

                        override fun onClick() {
                            StartActivity.BathActivity(this@HomeBathActivity)
                        }

                    })
                }

                // This callback only logs, so no screen changes from it.
                override fun onClick() {
                    LogUtil.v("onClick")
                }

            })
        }

        findViewById<TextView>(R.id.appointment).setOnClickListener {
            // Passes this activity as the context, with no device or other data.
            StartActivity.AppointmentActivity(this@HomeBathActivity)
        }
    }

    override fun initData() {

    }

}
