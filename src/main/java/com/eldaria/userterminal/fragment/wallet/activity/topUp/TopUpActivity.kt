/*
 * Shows a top-up screen: a three-column grid of sale items, a coupon spinner and the user's
 * balance. All three are requested from TopUpPresenter in initView, and the results come back
 * through the ITopUpView callbacks. The chosen item and coupon are kept in bean and coupon_id,
 * which the grid click and the spinner listener overwrite. Tapping immediately reveals a payment
 * panel, whose two pay buttons copy coupon_id into bean and pass it to orderCreate or createAli.
 * The activity registers with EventBus in initView and unregisters in onDestroy, refetching the
 * balance whenever a UserMoney event is posted.
 */
package com.eldaria.userterminal.fragment.wallet.activity.topUp

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.recycler.OnItemClick
import com.eldaria.userterminal.common.utils.AppToast
import com.eldaria.userterminal.fragment.wallet.activity.setMeal.bean.SaleBean
import com.eldaria.userterminal.fragment.wallet.activity.topUp.adapter.TopUpAdapter
import com.eldaria.userterminal.fragment.wallet.activity.topUp.bean.CouponBean
import com.eldaria.userterminal.fragment.wallet.activity.topUp.presenter.TopUpPresenter
import com.eldaria.userterminal.fragment.wallet.activity.topUp.view.ITopUpView
import com.eldaria.userterminal.fragment.wallet.bean.UserMoney

import kotlinx.android.synthetic.main.activity_top_up.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopUpActivity : BaseMvpActivity<TopUpPresenter>(), ITopUpView {
    var bean: SaleBean? = null
    /**
     * An empty id means no coupon is chosen, matching the placeholder that saleCoupon puts at
     * index 0.
     */
    var coupon_id: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_top_up
    }

    override fun initData() {
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        relative1.alpha = 0.5f
        // The presenter must exist before the three requests below, whose answers arrive in
        // saleGoods, saleCoupon and user_money.
        mPresenter = TopUpPresenter(this, this)
        mPresenter?.saleGoods()
        mPresenter?.saleCoupon()
        mPresenter?.user_money()
        initTitle("充值")
        // Until saleGoods runs, bean is an empty SaleBean rather than a real item.
        bean = SaleBean()
        immediately.setOnClickListener {
            if (bean == null) {
                AppToast.showToast("请选择充值金额")
            } else {
                relative1.visibility = View.VISIBLE
                line4.visibility = View.VISIBLE
            }
        }
        weixin.setOnClickListener {
            relative1.visibility = View.GONE
            line4.visibility = View.GONE

            // The chosen coupon goes with the item, on this path and on the Alipay one.
            bean?.coupon_id = coupon_id
            // The !! throws if bean is null at the moment of the tap.
            order(bean!!)
        }
        zhifubao.setOnClickListener {
            relative1.visibility = View.GONE
            line4.visibility = View.GONE
            bean?.coupon_id = coupon_id
            mPresenter?.createAli(bean)
        }

        // The payment panel and its divider start hidden; only the immediately button shows them.
        relative1.visibility = View.GONE
        line4.visibility = View.GONE
        quxiao.setOnClickListener {
            relative1.visibility = View.GONE
            line4.visibility = View.GONE
        }
    }

    fun order(bean: SaleBean) {
        mPresenter?.orderCreate(bean)
    }

    override fun saleGoods(list: List<SaleBean>) {
        val topUpAdapter = TopUpAdapter(this, R.layout.item_top_up, list)
        // The first item becomes the default order, although the adapter is not told to highlight
        // it.
        if (list.size > 0) {
            bean = list[0]
        }
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = topUpAdapter
        topUpAdapter.setOnItemClick(object : OnItemClick {
            override fun setItemClick(v: View?, pos: Int) {
                topUpAdapter.setSelect(pos)
                topUpAdapter.notifyDataSetChanged()
                // pos indexes the same list the adapter shows, so the highlighted cell and bean
                // stay in step.
                bean = list[pos]
            }
        })
    }

    override fun saleCoupon(list: MutableList<CouponBean>?) {
        // Placeholder entry so that no coupon is selected by default
        val placeholder = CouponBean()
        placeholder.name = "请选择"
        placeholder.id = ""
        // With two coupons from the server the list holds three, and spinner position 0 maps to
        // the empty id.
        list?.add(0, placeholder)


        val couponNames = ArrayList<String>()
        for (i in 0 until list!!.size) {
            // Every coupon name must be non-null, or the !! throws here.
            couponNames.add(list[i].name!!)
        }

        if (list.size>0){
            coupon_id = list[0].id!!
        }

        initSpinner(coupon, couponNames)
        // Names were built in list order, so the spinner position is also the list index.
        coupon.setOnSpinnerItemSelectedListener { parent, view, position, id ->
            coupon_id = list[position].id!!
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(userMoney: UserMoney) {
        // The posted UserMoney is not read; the balance is fetched again instead.
        mPresenter?.user_money()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun user_money(userMoney: UserMoney?) {
        price.text = userMoney?.total_money + "元"
    }
}
