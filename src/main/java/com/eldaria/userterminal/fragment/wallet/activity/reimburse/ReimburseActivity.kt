/*
 * Collects a refund application into a RefundApplyBean and hands it to ReimbursePresenter. The
 * name and phone fields are filled from the stored login bean, and the account type comes from a
 * spinner over BaseData.getaccount_typeList(). apply_type switches between "1" and "2" through two
 * rows whose icons swap between selected and circle. Submission goes ahead only when the account
 * field is not empty; name, phone and account are then read back from the views just before the
 * presenter call.
 */
package com.eldaria.userterminal.fragment.wallet.activity.reimburse

import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.constants.BaseData
import com.eldaria.userterminal.common.utils.AppToast
import com.eldaria.userterminal.common.utils.SharedPreferencesBean
import com.eldaria.userterminal.fragment.wallet.activity.reimburse.bean.RefundApplyBean
import com.eldaria.userterminal.fragment.wallet.activity.reimburse.presenter.ReimbursePresenter
import com.eldaria.userterminal.fragment.wallet.activity.reimburse.view.IReimburseView

import org.angmarch.views.NiceSpinner

class ReimburseActivity : BaseMvpActivity<ReimbursePresenter>(), IReimburseView {
    var bean: RefundApplyBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_reimburse
    }

    override fun initView() {
        initTitle("退款申请")
        // Each initView call creates a fresh bean, and every listener below writes into this one
        // instance, so choices persist until submit.
        bean = RefundApplyBean()

        mPresenter = ReimbursePresenter(this, this)

        val loginBean = SharedPreferencesBean.getLoginBean()
        findViewById<TextView>(R.id.user_name).setText(loginBean.username)
        findViewById<TextView>(R.id.phone).setText(loginBean.phone)

        initSpinner(findViewById(R.id.type_spinner), BaseData.getaccount_typeList())

        // position indexes the same list passed to initSpinner, so the stored type matches the
        // entry that is shown.
        findViewById<NiceSpinner>(R.id.type_spinner).setOnSpinnerItemSelectedListener { parent, view, position, id ->
            bean?.account_type = BaseData.getaccount_typeList()[position]
        }

        // Default account type, kept until the user picks an entry in the spinner.
        bean?.account_type = "微信"

        // Preselects the second option only when the caller set StartActivity.type to "1";
        // WalletFragment sets "0", so arriving from there gives apply_type "1" and leaves the
        // layout's icons unchanged.
        if (StartActivity.type == "1") {
            bean?.apply_type = "2"
            findViewById<ImageView>(R.id.img).setImageResource(R.mipmap.ic_circle)
            findViewById<ImageView>(R.id.img1).setImageResource(R.mipmap.ic_selected)
        } else {
            bean?.apply_type = "1"
        }

        findViewById<TextView>(R.id.start_btn).setOnClickListener {
            val account = findViewById<EditText>(R.id.account)
            if (TextUtils.isEmpty(account.text.toString())) {
                AppToast.showToast("请输入账号")
                return@setOnClickListener
            }
            // Read again at submit time so that the bean carries what the views show at that
            // moment.
            bean?.user_name = findViewById<TextView>(R.id.user_name).text.toString()
            bean?.phone = findViewById<TextView>(R.id.phone).text.toString()
            bean?.account = findViewById<EditText>(R.id.account).text.toString()

            mPresenter?.refund_apply(bean)


        }

        // This row and the next form a two-way choice: each sets its apply_type and swaps both
        // icons.
        findViewById<LinearLayout>(R.id.linear1).setOnClickListener {
            findViewById<ImageView>(R.id.img).setImageResource(R.mipmap.ic_circle)
            findViewById<ImageView>(R.id.img1).setImageResource(R.mipmap.ic_selected)
            bean?.apply_type = "2"
        }

        findViewById<LinearLayout>(R.id.linear).setOnClickListener {
            bean?.apply_type = "1"
            findViewById<ImageView>(R.id.img1).setImageResource(R.mipmap.ic_circle)
            findViewById<ImageView>(R.id.img).setImageResource(R.mipmap.ic_selected)
        }

        // Closes the screen without submitting anything.
        findViewById<TextView>(R.id.end_btn).setOnClickListener {
            finish()
        }

    }

    override fun initData() {

    }

}
