/*
 * Login screen that takes a phone number and password, stores them in shared preferences and
 * passes them to LoginPresenter to sign in. During setup it registers with EventBus and shows the
 * privacy dialog until the showDialogLogin key exists. It also refills any saved credentials and
 * logs in automatically when App.start is 1. A WeChat login sends a SendAuth request through
 * IWXAPI, and a later WXEntity event delivers the openid to the presenter. The EventBus
 * registration in initView must be balanced by the unregister call in onDestroy.
 */
package com.eldaria.userterminal.login

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.App
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.constants.Constants
import com.eldaria.userterminal.common.dialog.AlertDialogShow
import com.eldaria.userterminal.common.utils.AppToast
import com.eldaria.userterminal.common.utils.LogUtil
import com.eldaria.userterminal.common.utils.SharedPreferencesUtils
import com.eldaria.userterminal.login.presenter.LoginPresenter
import com.eldaria.userterminal.login.view.ILoginView
import com.eldaria.userterminal.wxapi.WXEntity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent

import kotlinx.android.synthetic.main.activity_login.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录
 */
class LoginActivity : BaseMvpActivity<LoginPresenter>(), ILoginView {
    /**
     * False means the password is masked; each tap on the eye icon flips it.
     */
    var isShow = false                                         //设置点击眼睛 密码是否显示
    /**
     * Starts true, so login is allowed until the agreement box is unticked; end_btn refuses to log
     * in while it is false.
     */
    var select: Boolean = true                                 //true代表选中

    var mTencent: Tencent? = null
    /**
     * Created in initView and null before that, which is why the WeChat click handler reaches it
     * through ?. calls.
     */
    var api: IWXAPI? = null

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initData() {

    }

    override fun initView() {
        // Registered first so that WXEntity events posted while this screen is alive reach
        // onEventMainThread.
        EventBus.getDefault().register(this)

        initTitle("登录")
        // The presenter must exist before the auto-login below calls it.
        mPresenter = LoginPresenter(this)
        //首次安装跳转隐私政策
        if (!SharedPreferencesUtils.contains(this,"showDialogLogin")){
            // Shown on every start until the showDialogLogin key has been stored.
            AlertDialogShow.showDialogLogin(this)
        }
        // The phone and password keys are written by end_btn before the login request. Both values
        // are cast to String, so a stored value of another type throws.
        if (SharedPreferencesUtils.contains(this, "phone")) {
            var savedPhone = SharedPreferencesUtils.getBean(this, "phone") as String
            phone.setText(savedPhone)
            var savedPassword = SharedPreferencesUtils.getBean(this, "password") as String
            password.setText(savedPassword)

            LogUtil.v("-------${App.start}")
            //首次安装跳转隐私政策
            if (!SharedPreferencesUtils.contains(this,"showDialogLogin")){
                // While the privacy dialog is still pending, auto-login is skipped. For example,
                // saved credentials with no showDialogLogin key show the dialog and send no
                // request, while the same credentials with the key present and App.start 1 log in
                // with the refilled fields.
                AlertDialogShow.showDialogLogin(this)
            } else if (App.start == 1) {
                mPresenter?.login(phone.text.toString(),password.text.toString())
            }
        }
        // The API is created unregistered; registerApp runs only when the WeChat button is tapped.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)

        back.setVisibility(View.GONE)
        show.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View) {
                isShow = !isShow

                // A visible password pairs with the ic_login_preview_close icon, and a masked one
                // pairs with ic_login_preview_open.
                if (isShow) {
                    //显示
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                    show.setImageResource(R.mipmap.ic_login_preview_close)
                } else {
                    //隐藏
                    show.setImageResource(R.mipmap.ic_login_preview_open)
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance())
                }
            }
        })
        //注册
        register.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View) {
                StartActivity.RegisterActivity(this@LoginActivity)
            }
        })

        end_btn.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View) {

                // Checks run in this order: agreement, phone, password. The first one that fails
                // shows a toast and stops the tap.
                if (!select) {
                    AppToast.showToast("请勾选用户服务协议")
                    return
                }
                if (TextUtils.isEmpty(phone.text.toString())) {
                    AppToast.showToast("请输入手机号")
                    return
                }

                if (TextUtils.isEmpty(password.text.toString())) {
                    AppToast.showToast("请输入密码")
                    return
                }
                //把手机号 密码存入sp中

                SharedPreferencesUtils.putBean(this@LoginActivity, "phone", phone.text.toString())
                // The credentials are saved before the request, so they are kept even if login
                // fails, and initView refills them on the next start.
                SharedPreferencesUtils.putBean(this@LoginActivity, "password", password.text.toString())

                // The fields are read again rather than reusing the values just saved.
                mPresenter?.login(phone.text.toString(),password.text.toString())
            }
        })

        //选择用户协议
        linear.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View) {
                // ic_check marks the agreement as accepted and ic_circle marks it as not accepted.
                select = !select
                if (select) {
                    img.setImageResource(R.mipmap.ic_check)
                } else {
                    img.setImageResource(R.mipmap.ic_circle)
                }
            }
        })

        user_agreement.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View) {
                // The global selectId is set to 1 just before UserAgreementActivity opens; the
                // register screen sets the same value.
                Constants.selectId = 1
                StartActivity.UserAgreementActivity(this@LoginActivity)
            }
        })

        retrievePassword.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View) {
                StartActivity.RetrievePasswordActivity(this@LoginActivity)
            }
        })

        wechat.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View) {
                LogUtil.v("-------" + api?.registerApp("YOUR_WECHAT_APP_ID"))
                api?.registerApp("YOUR_WECHAT_APP_ID")
                api?.openWXApp()
                // The scope snsapi_userinfo asks WeChat to authorize access to user info. No reply
                // is read here; the result comes back later as a WXEntity event.
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                // WeChat returns the state string unchanged in its response.
                req.state = "wechat_sdk_demo_test"
                api?.sendReq(req)
            }
        })
    }
    /**
     * MAIN mode runs the handler on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(wxEntity: WXEntity) {
        // Only the openid from the WeChat result is passed on to the presenter.
        mPresenter?.openid_in(wxEntity.openid)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so that no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }
}
