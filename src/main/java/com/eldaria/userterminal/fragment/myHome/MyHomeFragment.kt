/*
 * Shows the user's home page: a list built from BaseData.getMyHomeEntityList() whose rows open
 * other screens, and a header with name, phone and avatar read from the stored login. initView
 * wires the list, the sidebar and personal data buttons, registers with EventBus, then fills the
 * header through setUserInfo. Any LoginBean posted on EventBus makes the header reload from
 * SharedPreferencesBean, and the registration is removed in onDestroy.
 */
package com.eldaria.userterminal.fragment.myHome

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView

import com.bumptech.glide.Glide
import com.example.doctor.fragment.base.BaseModelFragment
import com.eldaria.userterminal.R
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.constants.BaseData
import com.eldaria.userterminal.common.utils.SharedPreferencesBean
import com.eldaria.userterminal.fragment.myHome.adapter.MyHomeAdapter
import com.eldaria.userterminal.fragment.myHome.myHomeBean.MyHomeEntity
import com.eldaria.userterminal.login.bean.LoginBean

import kotlinx.android.synthetic.main.fragment_my_home.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyHomeFragment : BaseModelFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_home
    }
    override fun initView() {
        //注册eventBus接收消息
        EventBus.getDefault().register(this)
        listView.setAdapter(MyHomeAdapter(BaseData.getMyHomeEntityList()))
        listView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Row positions map to screens: 0 operations, 1 bill, 2 coupons, 4 coupons again;
                // other positions do nothing.
                when(position) {
                    0 -> {
                        //我的操作
                        StartActivity.OperationActivity(activity)
                    }

                    1 -> {
                        //账单
                        StartActivity.BillActivity(activity)
                    }

                    2 -> {
                        //优惠劵
                        StartActivity.CouponActivity(activity)
                    }

                    4 -> {
                        StartActivity.CouponActivity(activity)
                    }
                }
            }
        })

        dialog_sidebar.setOnClickListener(View.OnClickListener {
            // Posts an empty MyHomeEntity for whatever subscribes to that type; this fragment only
            // subscribes to LoginBean.
            EventBus.getDefault().post(MyHomeEntity())
        })
        personal_data.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                StartActivity.PersonalDataActivity(activity)
            }
        })
        setUserInfo()
    }

    var loginBean: LoginBean? = null
    fun setUserInfo() {
        loginBean = SharedPreferencesBean.getLoginBean()
        username.setText(loginBean?.username)
        phone.setText(loginBean?.phone)
        // Glide is only called with a non-empty URL; if loading fails, the avatar placeholder is
        // shown.
        if(!TextUtils.isEmpty(loginBean?.headimg)) {
            Glide.with(this).load(loginBean?.headimg)
                .error(R.mipmap.avatar)
                .into(headimg)
        }
    }

    /**
     * eventBus接收实体类数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginBean: LoginBean) {
        // Ignores the posted bean and re-reads the login from SharedPreferencesBean, so the stored
        // copy must already be updated when the event arrives.
        setUserInfo()
    }
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun observeModel() {

    }
}
