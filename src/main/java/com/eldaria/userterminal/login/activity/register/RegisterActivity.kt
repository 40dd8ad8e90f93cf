/*
 * Registration screen that collects name, phone, SMS code, password entered twice, sex and project
 * into one LoginBean and submits it through RegisterPresenter. The presenter is created first and
 * asked right away for the project list. That list returns through getProjectList, which fills the
 * spinner and sets a default project_id. Sending a code starts a countdown on the send button and
 * asks the presenter for an SMS. Submission checks the fields in a fixed order and stops with a
 * toast at the first failure.
 */
package com.eldaria.userterminal.login.activity.register

import android.text.TextUtils

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.constants.Constants
import com.eldaria.userterminal.common.utils.AppToast
import com.eldaria.userterminal.common.utils.MyCountDownTimer
import com.eldaria.userterminal.common.utils.PhoneUtil
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.ProjectBean
import com.eldaria.userterminal.login.activity.register.bean.SendsmsBean
import com.eldaria.userterminal.login.activity.register.presenter.RegisterPresenter
import com.eldaria.userterminal.login.activity.register.view.IRegisterView
import com.eldaria.userterminal.login.bean.LoginBean

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_register.*

import org.angmarch.views.OnSpinnerItemSelectedListener

class RegisterActivity : BaseMvpActivity<RegisterPresenter>(), IRegisterView {
    /**
     * Unlike the login screen, the agreement box starts unticked here, so the user must tick it
     * before registering.
     */
    var select: Boolean = false                                 //true代表选中
    /**
     * Bound to send_verify in initView before any click, so start() has a button to count down on.
     */
    var timer: MyCountDownTimer? = null

    /**
     * One bean is shared by the sex listener, the spinner callback and the submit handler. Each
     * fills its own fields, so values set earlier survive between taps.
     */
    var loginBean = LoginBean()

    override fun getLayoutId(): Int = R.layout.activity_register

    override fun initData() {
    }

    override fun initView() {

        initTitle("新用户注册")

        mPresenter = RegisterPresenter(this,this)
        // The response arrives asynchronously in getProjectList.
        mPresenter?.getProjectList()

        timer = MyCountDownTimer()
        timer?.btn_djs = send_verify               //设置按钮
        //发送验证码
        send_verify.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View) {
                // Only a number that PhoneUtil accepts starts the countdown and the SMS request.
                // The timer starts before the request, so it runs even if sending fails.
                if (PhoneUtil.isPhoneNumber(phone.text.toString())){
                    timer?.start()
                    mPresenter?.sendsms(phone.text.toString())
                }else{
                    AppToast.showToast("请输入正确的手机号")
                }
            }
        })
        //返回
        login.setOnClickListener {
            // Closes this screen and returns to the one below it.
            finish()
        }

        // 勾选 用户协议
        linear.setOnClickListener{
            select = !select
            if (select){
                img.setImageResource(R.mipmap.ic_check)
            }else{
                img.setImageResource(R.mipmap.ic_circle)
            }
        }
        // 查看用户协议
        user_agreement.setOnClickListener{
            Constants.selectId = 1
            StartActivity.UserAgreementActivity(this)
        }

        //注册
        end_btn.setOnClickListener{
            // Checks run in this order: name, phone, code, password, match, agreement. For
            // example, an empty name with an unticked box shows only 请输入姓名.
            if (TextUtils.isEmpty(username.text.toString())){
                AppToast.showToast("请输入姓名")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(phone.text.toString())){
                AppToast.showToast("请输入手机号")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(verify.text.toString())){
                AppToast.showToast("请输入验证码")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(password.text.toString())){
                AppToast.showToast("请输入密码")
                return@setOnClickListener
            }

            // Compared exactly, without trimming, so a trailing space makes the passwords differ.
            if (password.text.toString() != new_password.text.toString()){
                AppToast.showToast("两次输入密码不一致")
                return@setOnClickListener
            }

            if (!select){
                AppToast.showToast("请勾选用户服务协议")
                return@setOnClickListener
            }

            // The phone is only checked for emptiness here; the PhoneUtil format check runs only
            // when sending the code.
            loginBean.phone = phone.text.toString()
            loginBean.username = username.text.toString()
            loginBean.password = password.text.toString()
            loginBean.verify = verify.text.toString()

            // sex and project_id were already filled in by the radio and spinner listeners or
            // their defaults.
            mPresenter?.register(loginBean)
        }

        // The listener is attached after radio.check, so this initial check does not pass through
        // it; the bean already holds 男.
        loginBean.sex = "男"
        //默认选中状态为男生
        if (!TextUtils.isEmpty(loginBean.sex)){
            if ("男" == loginBean.sex){
                radio.check(nan.id)
            }else{
                radio.check(nv.id)
            }
        }
        //性别选择
        radio.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId){
                R.id.nan ->{
                    loginBean.sex = "男"
                }
                R.id.nv ->{
                    loginBean.sex = "女"
                }
            }
        }
    }

    override fun sendsms(sendsmsBean: SendsmsBean) {

    }

    override fun getProjectList(list: MutableList<ProjectBean>) {
        // Names are added in list order, so spinner position i maps back to list[i].
        var projectList = ArrayList<String>()

        for (i in 0 until list.size){
            // A null name throws NullPointerException and aborts filling the whole spinner.
            projectList.add(list.get(i).name?: throw NullPointerException())
        }

        initSpinner(project,projectList)
        // The first project is the default; an empty list leaves project_id unset.
        if (list.size>0){
            loginBean.project_id = list.get(0).project_id.toString()
        }

        // The selected position indexes the same list that was captured when the spinner was
        // filled.
        project.setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener { parent, view, position, id ->
            loginBean.project_id = list.get(position).project_id.toString()
        })
    }
}
