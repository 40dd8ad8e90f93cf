/*
 * Shows the user's bill as a list of BillEntity rows filtered by two spinners, one for record type
 * and one for month. Each selection shows a progress dialog and asks BillPresenter for orders or
 * consumption records. The presenter answers through orderIndex or consumeLog, which hide the
 * dialog and swap the rows. The adapter's type, set from the type spinner, is the state the month
 * spinner reads to pick which query to repeat.
 */
package com.eldaria.userterminal.fragment.myHome.activity.bill

import android.view.View

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.constants.BaseData
import com.eldaria.userterminal.common.okhttp.PageBean
import com.eldaria.userterminal.common.utils.LogUtil
import com.eldaria.userterminal.fragment.myHome.activity.bill.adapter.BillAdapter
import com.eldaria.userterminal.fragment.myHome.activity.bill.bean.BillEntity
import com.eldaria.userterminal.fragment.myHome.activity.bill.presenter.BillPresenter
import com.eldaria.userterminal.fragment.myHome.activity.bill.view.IBillView

import kotlinx.android.synthetic.main.activity_bill.*

import org.angmarch.views.NiceSpinner
import org.angmarch.views.OnSpinnerItemSelectedListener

//账单
class BillActivity : BaseMvpActivity<BillPresenter>(), IBillView {

    override fun getLayoutId(): Int {
        return R.layout.activity_bill
    }

    override fun initView() {
        initTitle("我的账单")
        mPresenter = BillPresenter(this, this)
        // The type spinner only shows labels; the time spinner's entries from getBillMonthList() are
        // also the query arguments.
        initSpinner(type_spinner, BaseData.getBillTypeList())
        var listS = BaseData.getBillMonthList()
        // The first load asks for orders in the first month, since position is still 0, before any
        // spinner is touched.
        mPresenter?.orderIndex(listS[position])
        type_spinner.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener {
            override fun onItemSelected(parent: NiceSpinner, view: View, position: Int, id: Long) {
                LogUtil.v("===========")
                showProgressDialog("", "")
                // Type 0 means orders (adapter type 1), any other means consumption (adapter type
                // 2), for the month the time spinner shows.
                if (position == 0) {
                    adapter?.setType(1)
                    mPresenter?.orderIndex(listS[time_spinner.selectedIndex])
                } else {
                    adapter?.setType(2)
                    mPresenter?.consumeLog(listS[time_spinner.selectedIndex])
                }
            }
        })

        initSpinner(time_spinner, listS)
        time_spinner.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener {
            override fun onItemSelected(parent: NiceSpinner, view: View, position: Int, id: Long) {
                showProgressDialog("", "")
                // Reuses the type the type spinner last set: type 1 reloads orders, anything else
                // reloads consumption. For example, type position 1 followed by month index 2
                // gives consumeLog(listS[2]).
                if (adapter != null && adapter?.getType() == 1) {
                    mPresenter?.orderIndex(listS[position])
                } else {
                    mPresenter?.consumeLog(listS[position])
                }
            }
        })

        // listData is handed to the adapter once; both callbacks refill it in place rather than
        // replacing it, so the adapter sees the changes.
        adapter = BillAdapter(listData)
        listView.adapter = adapter
    }

    override fun initData() {

    }

    var adapter: BillAdapter? = null
    /**
     * Only read for the initial order request, which therefore always uses listS[0].
     */
    var position = 0
    var listData: ArrayList<BillEntity> = ArrayList()
    override fun consumeLog(pageBean: PageBean<BillEntity>?) {
        LogUtil.v("======" + pageBean?.list?.size)
        hideProgressDialog()
        listData.clear()
        listData.addAll(pageBean!!.list)
        adapter?.notifyDataSetChanged()
    }

    override fun orderIndex(pageBean: PageBean<BillEntity>?) {
        hideProgressDialog()
        listData.clear()
        listData.addAll(pageBean!!.list)
        adapter?.notifyDataSetChanged()
    }
}
