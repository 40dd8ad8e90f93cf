/*
 * initView registers with EventBus, loads the saved phone, creates the presenter and requests
 * app_config, then builds one tab view per title that switches the pager and mirrors its page. Two
 * EventBus subscriptions drive the account actions: a MyHomeEntity opens the menu, and a WXEntity
 * completes the WeChat binding started by sendWXAuth.
 */
package com.eldaria.userterminal.main

import android.app.AlertDialog
import android.text.InputType
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.App
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.constants.Constants
import com.eldaria.userterminal.common.utils.SharedPreferencesBean
import com.eldaria.userterminal.common.viewpager.BaseFragmentAdapter
import com.eldaria.userterminal.fragment.myHome.myHomeBean.MyHomeEntity
import com.eldaria.userterminal.login.bean.LoginBean
import com.eldaria.userterminal.main.presenter.MainPresenter
import com.eldaria.userterminal.main.view.IMainView
import com.eldaria.userterminal.wxapi.WXEntity
import com.example.doctor.tablayout.ListVals
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主界面：首页、钱包、客服、我的四个标签；打开时取 SDK 参数（app_config）
 */
class MainActivity : BaseMvpActivity<MainPresenter>(), IMainView {

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        // 主界面打开后，回到登录界面时不再自动登录
        App.start = 0
        // Registration must come before any post meant for this activity, and it lasts until
        // onDestroy unregisters.
        EventBus.getDefault().register(this)
        Constants.PHONE = SharedPreferencesBean.getLoginBean().phone
        mPresenter = MainPresenter(this, this)
        mPresenter?.app_config()

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        // The limit is per side, so with four pages a limit of 3 keeps every page alive and
        // switching never recreates one.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = BaseFragmentAdapter(supportFragmentManager, ListVals.getFragments(), ListVals.getTitles())
        val tabs = findViewById<LinearLayout>(R.id.tabs)
        val icons = ListVals.getIcons()
        val titles = ListVals.getTitles()
        for (i in titles.indices) {
            val tab = LayoutInflater.from(this).inflate(R.layout.item_main_tab, tabs, false)
            // icons is indexed alongside titles, so it needs at least as many entries as titles.
            tab.findViewById<ImageView>(R.id.tab_icon).setImageResource(icons[i])
            tab.findViewById<TextView>(R.id.tab_name).text = titles[i]
            // Setting currentItem fires onPageSelected, which updates the highlight.
            tab.setOnClickListener { viewPager.currentItem = i }
            tabs.addView(tab)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        // onPageSelected does not fire for the initial page, so the first tab is highlighted by
        // hand here.
        selectTab(0)
    }

    private fun selectTab(position: Int) {
        val tabs = findViewById<LinearLayout>(R.id.tabs)
        for (i in 0 until tabs.childCount) {
            tabs.getChildAt(i).isSelected = i == position
        }
    }

    override fun initData() {
    }

    /**
     * “我的”页面的侧边菜单：修改密码、绑定或解绑微信、注销账号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(entity: MyHomeEntity) {
        // This is read each time the menu opens, so item 1 offers unbinding only while a non-empty
        // unionid is saved.
        val bound = !SharedPreferencesBean.getLoginBean().unionid.isNullOrEmpty()
        AlertDialog.Builder(this)
            .setItems(arrayOf("修改密码", if (bound) "解绑微信" else "绑定微信", "注销账号", "关于我们")) { _, which ->
                when (which) {
                    0 -> StartActivity.PasswordActivity(this)
                    // Example: with an empty unionid, index 1 shows 绑定微信 and starts sendWXAuth
                    // instead of unbind_openid.
                    1 -> if (bound) mPresenter?.unbind_openid() else sendWXAuth()
                    2 -> userLogoff()
                    3 -> StartActivity.AboutActivity(this)
                }
            }
            .show()
    }

    private fun sendWXAuth() {
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        api.registerApp("YOUR_WECHAT_APP_ID")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        // The reply arrives in WXEntryActivity.onResp, which posts the WXEntity handled below.
        api.sendReq(req)
    }

    private fun userLogoff() {
        val password = EditText(this)
        // The password variation takes effect only when combined with TYPE_CLASS_TEXT, and it
        // hides the typed characters.
        password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        password.hint = "请输入密码"
        // The text is read when 注销 is tapped, so an empty field sends an empty string.
        AlertDialog.Builder(this)
            .setTitle("注销账号")
            .setView(password)
            .setPositiveButton("注销") { _, _ -> mPresenter?.userLogoff(password.text.toString()) }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * 微信授权的结果，用于绑定微信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(wxEntity: WXEntity) {
        // openid here holds the SendAuth code, which is passed on to the presenter for binding.
        bind_openid(wxEntity.openid!!)
    }

    override fun loginBean(bean: LoginBean) {
        // 已保存，通知“我的”页面刷新
        EventBus.getDefault().post(bean)
    }

    override fun bind_openid(unid: String) {
        mPresenter?.bind_openid(unid)
    }

    override fun onDestroy() {
        // Without this, EventBus keeps a reference to the destroyed activity and still delivers
        // events to it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
