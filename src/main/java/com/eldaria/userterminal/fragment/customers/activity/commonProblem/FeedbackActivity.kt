/*
 * Feedback form whose submit button first checks that the content field is not empty, and
 * otherwise shows a toast and stops. It then packs contact and content into a FeedbackBean and
 * passes it to the presenter's feedbackAdd.
 */
package com.eldaria.userterminal.fragment.customers.activity.commonProblem

import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.utils.AppToast
import com.eldaria.userterminal.fragment.customers.activity.feedback.bean.FeedbackBean
import com.eldaria.userterminal.fragment.customers.activity.feedback.presenter.FeedbackPresenter
import com.eldaria.userterminal.fragment.customers.activity.feedback.view.IFeedbackView

class FeedbackActivity : BaseMvpActivity<FeedbackPresenter>(), IFeedbackView {
    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initView() {
        initTitle("意见反馈")
        // The presenter gets this activity both as its context and as its IFeedbackView.
        mPresenter = FeedbackPresenter(this, this)
        findViewById<TextView>(R.id.submit).setOnClickListener {
            if (TextUtils.isEmpty(
                    findViewById<EditText>(R.id.content).text.toString()
                )
            ) {
                AppToast.showToast("请输入反馈信息")
                return@setOnClickListener
            }
            // Only content is checked; contact is sent as typed, even when it is empty.
            mPresenter?.feedbackAdd(FeedbackBean().apply {
                contact = findViewById<EditText>(R.id.contact).text.toString()
                content = findViewById<EditText>(R.id.content).text.toString()
            })
        }
    }

    override fun initData() {
    }


}
