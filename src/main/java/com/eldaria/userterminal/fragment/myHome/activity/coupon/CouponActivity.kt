/*
 * Shows a coupon list where a tap either receives a coupon or opens the top-up screen. initView
 * creates the presenter and requests the list, and coupon_list builds the adapter from the
 * returned coupons.
 */
package com.eldaria.userterminal.fragment.myHome.activity.coupon

import android.view.View

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.recycler.OnItemClick
import com.eldaria.userterminal.fragment.myHome.activity.coupon.adapter.CouponAdapter
import com.eldaria.userterminal.fragment.myHome.activity.coupon.presenter.CouponPresenter
import com.eldaria.userterminal.fragment.myHome.activity.coupon.view.ICouponView
import com.eldaria.userterminal.fragment.wallet.activity.topUp.bean.CouponBean
import kotlinx.android.synthetic.main.activity_coupon.*

class CouponActivity : BaseMvpActivity<CouponPresenter>(), ICouponView {
    override fun getLayoutId(): Int = R.layout.activity_coupon

    override fun initView() {
        initTitle("优惠劵")
        mPresenter = CouponPresenter(this, this)
        mPresenter?.coupon_list()
    }

    override fun initData() {
    }

    override fun coupon_list(list: MutableList<CouponBean>) {
        // Each call to coupon_list replaces the adapter and its click handler with new ones bound
        // to that list.
        var couponAdapter = CouponAdapter(list)
        listView.adapter = couponAdapter
        couponAdapter.setOnItemClick(object : OnItemClick {
            override fun setItemClick(v: View?, pos: Int) {
                // When is_receive equals 1, the tap opens the top-up screen and sends no receive
                // request; any other value sends receive with that coupon's id.
                if (list[pos].is_receive == 1) {
                    StartActivity.TopUpActivity(this@CouponActivity)
                    return
                }
                mPresenter?.receive(list[pos].id)
            }

        })
    }

}
