/*
 * Package purchase screen: it shows the user's remaining package count, a three-column grid of
 * sale packages and a school spinner, and lets the user pay for the selected package.
 * SetMealPresenter loads the count and the list and answers through user_package_num and
 * salePackage. bean holds the chosen SaleBean, which is the first list item by default and is
 * replaced on each grid tap. The buy button reveals a payment overlay (relative1 plus line4), and
 * each payment choice or cancel hides it again. A UserMoney event refreshes the count, and
 * onDestroy drops the bus registration.
 */
package com.eldaria.userterminal.fragment.wallet.activity.setMeal

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.constants.BaseData
import com.eldaria.userterminal.fragment.wallet.activity.setMeal.adapter.SetMealAdapter
import com.eldaria.userterminal.fragment.wallet.activity.setMeal.bean.SaleBean
import com.eldaria.userterminal.fragment.wallet.activity.setMeal.presenter.SetMealPresenter
import com.eldaria.userterminal.fragment.wallet.activity.setMeal.view.ISetMealView
import com.eldaria.userterminal.fragment.wallet.bean.UserMoney

import org.angmarch.views.NiceSpinner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetMealActivity : BaseMvpActivity<SetMealPresenter>(), ISetMealView {

    /**
     * Currently selected package; it stays null until salePackage receives a non-empty list.
     */
    var bean: SaleBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_set_meal
    }

    override fun initView() {
        initTitle("套餐")
        EventBus.getDefault().register(this)
        mPresenter = SetMealPresenter(this, this)

        mPresenter?.user_package_num()

        // Dims the overlay backdrop to half opacity; the overlay itself is hidden further down and
        // shown by the buy button.
        findViewById<RelativeLayout>(R.id.relative1).setAlpha(0.5f)

        findViewById<NiceSpinner>(R.id.school).gravity = Gravity.END or Gravity.CENTER_VERTICAL

        initSpinner(findViewById(R.id.school), BaseData.getSetMealSchoolList())

        mPresenter?.salePackage()

        findViewById<TextView>(R.id.immediately).setOnClickListener {
            // The overlay opens only after salePackage has chosen a bean, so an empty or
            // not-yet-loaded list keeps it closed.
            if (bean != null) {
                findViewById<RelativeLayout>(R.id.relative1).setVisibility(View.VISIBLE)
                findViewById<LinearLayout>(R.id.line4).setVisibility(View.VISIBLE)
            }
        }

        // Both payment options close the overlay before calling the presenter.
        findViewById<LinearLayout>(R.id.weixin).setOnClickListener {
            findViewById<RelativeLayout>(R.id.relative1).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.line4).setVisibility(View.GONE)
            if (bean != null) {
                mPresenter?.orderCreate(bean)
            }

        }

        findViewById<LinearLayout>(R.id.zhifubao).setOnClickListener {
            findViewById<RelativeLayout>(R.id.relative1).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.line4).setVisibility(View.GONE)
            mPresenter?.createAli(bean)
        }

        // Starts hidden; relative1 and line4 always change visibility together.
        findViewById<RelativeLayout>(R.id.relative1).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.line4).setVisibility(View.GONE)

        findViewById<LinearLayout>(R.id.quxiao).setOnClickListener {
            findViewById<RelativeLayout>(R.id.relative1).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.line4).setVisibility(View.GONE)
        }

    }

    override fun user_package_num(size: Int?) {
        findViewById<TextView>(R.id.num).setText(size.toString() + "次")

    }

    override fun salePackage(list: MutableList<SaleBean>) {
        val setMealAdapter = SetMealAdapter(
            this@SetMealActivity,
            R.layout.item_set_meal,
            list
        )

        // Preselects index 0 so that buying works without a tap; with an empty list bean keeps its
        // previous value, which is null on first load.
        if (list.size > 0) {
            bean = list.get(0)
        }


        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = setMealAdapter

        // setSelect marks the tapped cell, and notifyDataSetChanged redraws every cell; for
        // example, tapping pos 2 makes list[2] the package that is paid for.
        setMealAdapter.setOnItemClick { v, pos ->
            setMealAdapter.setSelect(pos)
            bean = list[pos]
            setMealAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Main-thread handler; the payload is unused and only triggers a reload of the package count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(userMoney: UserMoney) {
        mPresenter?.user_package_num()

    }

    override fun initData() {

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
