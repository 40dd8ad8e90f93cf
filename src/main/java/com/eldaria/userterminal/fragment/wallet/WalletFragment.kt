/*
 * Wallet screen that shows the user's total and presented balances and links to the top-up,
 * package purchase and refund screens. During setup it registers with the default EventBus,
 * creates a WalletPresenter and asks it for the balance. The presenter answers through the
 * IWalletView callback user_money, which writes both amounts into the layout. Any UserMoney event
 * posted on the bus triggers a fresh request, and onDestroy undoes the registration.
 */
package com.eldaria.userterminal.fragment.wallet

import android.widget.LinearLayout
import android.widget.TextView

import com.example.doctor.fragment.base.BaseModelFragment
import com.eldaria.userterminal.R
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.fragment.wallet.bean.UserMoney
import com.eldaria.userterminal.fragment.wallet.presenter.WalletPresenter
import com.eldaria.userterminal.fragment.wallet.view.IWalletView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletFragment : BaseModelFragment(), IWalletView {

    var mPresenter: WalletPresenter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        initTitle(resources.getString(R.string.wallet_qb))
        mPresenter = WalletPresenter(activity, this)
        mPresenter?.user_money()

        view!!.findViewById<TextView>(R.id.top_up).setOnClickListener {
            StartActivity.TopUpActivity(activity)
        }

        view!!.findViewById<TextView>(R.id.shopping).setOnClickListener {
            StartActivity.SetMealActivity(activity)
        }

        view!!.findViewById<LinearLayout>(R.id.wallet_refund).setOnClickListener {
            // Tells ReimburseActivity which refund option to preselect; any value other than "1"
            // makes it use apply_type "1".
            StartActivity.type = "0"
            StartActivity.ReimburseActivity(activity)
        }

    }

    /**
     * Runs on the main thread; the payload is ignored and only signals that the balance should be
     * reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(userMoney: UserMoney) {
        mPresenter?.user_money()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun user_money(userMoney: UserMoney?) {
        view!!.findViewById<TextView>(R.id.total_money).setText(userMoney?.total_money + "元")
        view!!.findViewById<TextView>(R.id.presented_money).setText(userMoney?.presented_money + "元")
    }

    override fun observeModel() {

    }

}
