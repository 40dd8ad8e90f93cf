/*
 * Shows the booking-success page under a translucent status bar with a fixed title. The cancel
 * control opens a cancel dialog whose text is written in code.
 */
package com.eldaria.userterminal.fragment.homePage.activity.successful

import android.widget.TextView
import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.dialog.AlertDialogShow
import com.eldaria.userterminal.common.utils.StatusBarUtil
import com.eldaria.userterminal.fragment.FragmentPresenter

/**
 * @Description : 预约成功提示页面
 */
class SuccessfulActivity : BaseMvpActivity<FragmentPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_successful
    }

    override fun initData() {
    }

    override fun initView() {
        StatusBarUtil.setTranslucentStatus(this)
        initTitle("预约")
        findViewById<TextView>(R.id.cancel_appointment).setOnClickListener {
            // The result message and location line are fixed strings, not taken from any booking,
            // so every cancel shows the same text.
            AlertDialogShow.showDialogCancel(this,2, "取消成功","预约楼层：XX学校-XX楼-XX房间",object : AlertDialogShow.DialogCancelAppointmentClick{
                override fun onEndClick() {
                }

                override fun onStartClick() {
                }
            })
        }
        findViewById<TextView>(R.id.confirm).setOnClickListener {

        }
    }
}
