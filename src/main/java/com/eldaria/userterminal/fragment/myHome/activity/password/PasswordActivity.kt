/*
 * Screen for changing the account password: it checks the two new-password fields locally and only
 * then hands the old and new passwords to PasswordPresenter, which it creates itself in initView.
 * The user-info and project-list view callbacks do nothing here.
 */
package com.eldaria.userterminal.fragment.myHome.activity.password

import android.text.TextUtils
import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.utils.AppToast
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.ProjectBean
import com.eldaria.userterminal.fragment.myHome.activity.password.presenter.PasswordPresenter
import com.eldaria.userterminal.fragment.myHome.activity.password.view.IPasswordView
import com.eldaria.userterminal.login.bean.LoginBean
import kotlinx.android.synthetic.main.activity_password.*

class PasswordActivity : BaseMvpActivity<PasswordPresenter>(),IPasswordView{
    override fun getLayoutId(): Int {
        return R.layout.activity_password;
    }

    override fun initView() {
        initTitle("修改密码")
        mPresenter = PasswordPresenter(this,this);
        end_btn.setOnClickListener {
            // The empty check runs first, so an empty new password is reported before any
            // mismatch; only old_password and password reach the presenter, and password1 is used
            // just for the comparison.
            if (!TextUtils.isEmpty(password.text.toString())){
                if (password.text.toString()==password1.text.toString()){
                    mPresenter?.editPassword(old_password.text.toString(),password.text.toString())
                }else{
                    AppToast.showToast("两次输入密码不一样")
                }
            }else{
                AppToast.showToast("请输入新密码");
            }
        }
    }

    override fun initData() {

    }

    override fun getUserInfo(loginBean: LoginBean?) {

    }

    override fun getProjectList(list: MutableList<ProjectBean>?) {

    }
}
