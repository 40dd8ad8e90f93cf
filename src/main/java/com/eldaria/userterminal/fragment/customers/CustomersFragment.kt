/*
 * Customer-service tab that sets its title, asks the presenter for the question list, and wires
 * four rows to open the staff, online, repair and feedback screens. When question receives a page
 * of AgreementBean items, it fills the list view with a CustomersAdapter and opens
 * CommonProblemActivity with the tapped item; observeModel has no work here.
 */
package com.eldaria.userterminal.fragment.customers

import android.widget.LinearLayout

import com.example.doctor.fragment.base.BaseModelFragment
import com.eldaria.userterminal.R
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.okhttp.PageBean
import com.eldaria.userterminal.common.view.WrapContentListView
import com.eldaria.userterminal.fragment.customers.adapter.CustomersAdapter
import com.eldaria.userterminal.fragment.customers.prosenter.CustomersPresenter
import com.eldaria.userterminal.fragment.customers.view.ICustomersView
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean

/* 客服、反馈 */
class CustomersFragment : BaseModelFragment(), ICustomersView {
    var mPresenter: CustomersPresenter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_customers
    }

    override fun initView() {
        initTitle("客服")
        // The presenter is built on each initView with the host activity and this fragment as its
        // view.
        mPresenter = CustomersPresenter(activity, this)
        mPresenter?.question("问题")
        root.findViewById<LinearLayout>(R.id.staff_service).setOnClickListener {
            StartActivity.StaffServiceActivity(activity)
        }
        root.findViewById<LinearLayout>(R.id.online_service).setOnClickListener {
            StartActivity.OnlineServiceActivity(activity)
        }
        root.findViewById<LinearLayout>(R.id.malfunction_repair).setOnClickListener {
            StartActivity.MalfunctionRepairActivity(activity)
        }
        root.findViewById<LinearLayout>(R.id.feedback).setOnClickListener {
            StartActivity.FeedbackActivity(activity)
        }
    }

    /**
     * Requires a non-null page with a non-null list; the click handler indexes the same list, so
     * adapter position i maps to list item i.
     */
    override fun question(pageBody: PageBean<AgreementBean>?) {
        root.findViewById<WrapContentListView>(R.id.listView).adapter = CustomersAdapter(
            pageBody?.list!!
        )
        root.findViewById<WrapContentListView>(R.id.listView).setOnItemClickListener { parent, view, position, id ->
            StartActivity.CommonProblemActivity(activity, pageBody?.list!![position])
        }
    }

    override fun observeModel() {

    }


}
