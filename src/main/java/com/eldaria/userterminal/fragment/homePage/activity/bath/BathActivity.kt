/*
 * Shows the bathing screen with a translucent status bar. Its one button opens the consumer-orders
 * dialog directly, with no device-connect step first as in WaterSupplyActivity.
 */
package com.eldaria.userterminal.fragment.homePage.activity.bath

import android.widget.TextView
import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.dialog.AlertDialogShow
import com.eldaria.userterminal.common.utils.StatusBarUtil
import com.eldaria.userterminal.fragment.FragmentPresenter

class BathActivity: BaseMvpActivity<FragmentPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_bath
    }

    override fun initView() {
        StatusBarUtil.setTranslucentStatus(this)
        initTitle(resources.getString(R.string.home_gyxi))
        findViewById<TextView>(R.id.end_btn).apply {
            // This literal replaces whatever label the layout gives end_btn.
            text ="结束洗澡"
            setOnClickListener {
                AlertDialogShow.showDialogConsumerOrders(this@BathActivity)
            }
        }
    }

    override fun initData() {

    }
}
