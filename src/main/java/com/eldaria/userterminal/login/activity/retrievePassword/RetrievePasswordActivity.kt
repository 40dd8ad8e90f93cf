/*
 * Runs a two-step password reset screen. Step one takes a phone number and an SMS verify code.
 * Step two takes the new password twice and sends phone, code and password together through
 * RegisterPresenter.change_password. The field select (0 or 1) records which step panel is
 * showing: the two tab views and end_btn change it, and end_btn reads it to decide whether to
 * advance or submit. initView creates the presenter, so every click handler relies on initView
 * having run first.
 */
package com.eldaria.userterminal.login.activity.retrievePassword

import android.text.TextUtils
import android.view.View

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.utils.AppToast
import com.eldaria.userterminal.common.utils.MyCountDownTimer
import com.eldaria.userterminal.common.utils.PhoneUtil
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.ProjectBean
import com.eldaria.userterminal.login.activity.register.bean.SendsmsBean
import com.eldaria.userterminal.login.activity.register.presenter.RegisterPresenter
import com.eldaria.userterminal.login.activity.register.view.IRegisterView
import com.eldaria.userterminal.login.bean.LoginBean
import kotlinx.android.synthetic.main.activity_retrieve_password.*

//找回密码
class RetrievePasswordActivity : BaseMvpActivity<RegisterPresenter>(), IRegisterView {
    // Bound to send_verify in initView and started on each accepted send click; it stays null
    // until initView runs.
    var timer: MyCountDownTimer? = null
    // 0 means the phone and verify panel is showing, 1 means the new-password panel is showing.
    // Only the click handlers below change it.
    var select = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_retrieve_password
    }

    override fun initView() {
        initTitle("找回密码")

        mPresenter = RegisterPresenter(this, this)

        timer = MyCountDownTimer()
        timer?.setBtn_djs(send_verify)
        send_verify.setOnClickListener {
            // The countdown starts only when PhoneUtil accepts the number, so a bad entry neither
            // starts the timer nor requests an SMS.
            if (PhoneUtil.isPhoneNumber(phone.text.toString())) {
                timer?.start()
                mPresenter?.sendsms(phone.text.toString())
            } else {
                AppToast.showToast("请输入正确的手机号")
            }
        }

        // Tab for step one sets select back to 0 and restores the first panel. The verify fields
        // keep their text, so the user can go back and forth between steps.
        login_bg1.setOnClickListener {
            select = 0
            login_bg1.setBackgroundResource(R.mipmap.login_bg1)
            login_bg2.setBackgroundResource(R.mipmap.login_bg2)
            verify_phone.setTextColor(resources.getColor(R.color.white))
            new_password.setTextColor(resources.getColor(R.color.color_9c))
            verify_phone_linear.visibility = View.VISIBLE
            new_password_linear.visibility = View.GONE
            end_btn.text = "下一步"
        }

        // Tab for step two sets the same state that end_btn sets when advancing, so both paths
        // leave the screen looking the same.
        login_bg2.setOnClickListener {
            select = 1
            login_bg1.setBackgroundResource(R.mipmap.login_bg11)
            login_bg2.setBackgroundResource(R.mipmap.login_bg22)
            new_password.setTextColor(resources.getColor(R.color.white))
            verify_phone.setTextColor(resources.getColor(R.color.color_9c))
            verify_phone_linear.visibility = View.GONE
            new_password_linear.visibility = View.VISIBLE
            end_btn.text = "提交"
        }

        end_btn.setOnClickListener {
            // In step one the button only moves to step two. Nothing is checked or sent until the
            // step-two submit.
            if (select == 0) {
                select = 1
                login_bg1.setBackgroundResource(R.mipmap.login_bg11)
                login_bg2.setBackgroundResource(R.mipmap.login_bg22)
                new_password.setTextColor(resources.getColor(R.color.white))
                verify_phone.setTextColor(resources.getColor(R.color.color_9c))
                verify_phone_linear.visibility = View.GONE
                new_password_linear.visibility = View.VISIBLE
                end_btn.text = "提交"
            } else {
                // An empty first password does nothing. A non-empty one must equal the
                // confirmation field exactly (case-sensitive String.equals) before a request is
                // built.
                if (!TextUtils.isEmpty(password.text.toString())) {
                    if (password.text.toString().equals(password1.text.toString())) {
                        // The request reuses LoginBean and fills only password, verify and phone,
                        // so every other field stays null.
                        var bean = LoginBean()
                        bean.password = password.text.toString()
                        bean.verify = verify.text.toString()
                        bean.phone = phone.text.toString()
                        mPresenter?.change_password(bean)
                    } else {
                        AppToast.showToast("两次密码输入不一样")
                    }
                }

            }
        }
    }

    override fun initData() {

    }

    // Required by IRegisterView but empty here, so the SMS response is not used; the countdown
    // already started on click.
    override fun sendsms(sendsmsBean: SendsmsBean) {
    }

    override fun getProjectList(list: MutableList<ProjectBean>) {
    }
}
