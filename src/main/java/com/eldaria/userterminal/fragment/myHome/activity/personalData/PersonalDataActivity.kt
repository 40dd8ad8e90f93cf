/*
 * Profile editing screen: it starts from the locally stored LoginBean, asks PersonalPresenter for
 * fresh user info and the project list, and fills the form when getUserInfo calls back, replacing
 * loginBean with that copy. Edits to name, ID card, sex and avatar URL are written into the shared
 * loginBean field, and the save button sends the whole object through editUserInfo. Avatar changes
 * go through OpenCamera: camera or album results arrive in onActivityResult, the image path goes
 * to the presenter's setPath, and getPath receives the resulting URL, stores it and shows it.
 */
package com.eldaria.userterminal.fragment.myHome.activity.personalData

import android.content.Intent
import android.os.Build
import com.bumptech.glide.Glide
import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.dialog.OpenCamera
import com.eldaria.userterminal.common.okhttp.FileEntity
import com.eldaria.userterminal.common.utils.AppToast
import com.eldaria.userterminal.common.utils.SharedPreferencesBean
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.ProjectBean
import com.eldaria.userterminal.fragment.myHome.activity.personalData.presenter.PersonalPresenter
import com.eldaria.userterminal.fragment.myHome.activity.personalData.view.IPersonalView
import com.eldaria.userterminal.login.bean.LoginBean
import kotlinx.android.synthetic.main.activity_personal_data.*

class PersonalDataActivity : BaseMvpActivity<PersonalPresenter>(), IPersonalView {
    override fun getLayoutId(): Int {
        return R.layout.activity_personal_data;
    }

    // Shared by the listeners and callbacks; while it is null, every ?. write below is skipped and
    // editUserInfo receives null.
    var loginBean: LoginBean? = null;
    var openCamera: OpenCamera? = null;
    override fun initView() {
        initTitle("个人资料")
        openCamera = OpenCamera(this, end_btn);
        loginBean = SharedPreferencesBean.getLoginBean();
        mPresenter = PersonalPresenter(this, this)
        mPresenter?.getUserInfo();
        mPresenter?.getProjectList();

        end_btn.setOnClickListener {
            if (username.text.toString().isEmpty()) {
                AppToast.showToast("请输入用户名");
                return@setOnClickListener;
            }
            // Only username and id_card are copied from the inputs here, because sex and headimg
            // are written into loginBean by their own listeners as they change.
            loginBean?.username = username.text.toString();
            loginBean?.id_card = id_card.text.toString();
            mPresenter?.editUserInfo(loginBean);

        };

        radio.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.nan -> loginBean?.sex = "男";
                R.id.nv -> loginBean?.sex = "女";
            }
        };
        headimg.setOnClickListener {
            openCamera?.init();
        }

    }

    override fun getUserInfo(loginBean: LoginBean?) {
        // The incoming object replaces the previous one, so edits already written into the old
        // object are not carried over.
        this.loginBean = loginBean
        nickname.text = loginBean?.phone;
        id_card.setText(loginBean?.id_card);
        username.setText(loginBean?.username);
        project.text = loginBean?.project_name;
        // A null or empty sex leaves the radio group as it is; any other value that is not exactly
        // the male string checks the second button.
        if (!loginBean?.sex.isNullOrEmpty()) {
            if ("男" == loginBean?.sex) {
                radio.check(nan.id);
            } else {
                radio.check(nv.id);

            }
        }
    }


    // Each name and project_id is force-unwrapped, so a project with either field null throws a
    // NullPointerException.
    override fun getProjectList(list: MutableList<ProjectBean>) {
        val projectNames = ArrayList<String>()
        for (i in list.indices) {
            projectNames.add(list[i].name!!)
            if (list[i].project_id!!.equals(loginBean?.project_id)) {

            }
        }
    }

    override fun initData() {
        // Uses whatever loginBean holds when initData runs; Glide falls back to R.mipmap.avatar if
        // the load fails.
        if (!loginBean?.headimg.isNullOrEmpty())
            Glide.with(this).load(loginBean?.headimg).error(R.mipmap.avatar).into(headimg);

    }

    override fun getPath(fileEntity: FileEntity) {
        // Stored on loginBean, the new URL is only sent to the server when the save button calls
        // editUserInfo.
        loginBean?.headimg = fileEntity.url;
        Glide.with(this).load(fileEntity.url).into(headimg);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an Intent, such as a cancelled picker, are ignored for both request
        // codes.
        if (null == data) {
            return
        }
        if (requestCode == OpenCamera.REQUEST_CAMERA) {//相机拍照
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val picturePath = data.getStringExtra("image_Path")
                mPresenter?.setPath(picturePath)
            } else {
                val picturePath = data.getStringExtra("image_Path")
                mPresenter?.setPath(picturePath)
            }
        } else if (requestCode == OpenCamera.REQUEST_ALBUM) {//相册选择
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //4.4以上系统使用这个方法处理图片
                openCamera?.handleImageOnKitKat(data)
            } else {
                //4.4以下系统使用该方法处理图片
                openCamera?.handleImageBeforeKitKat(data)
            }
            // After either handler, the path is read from openCamera.albumFile and passed to
            // setPath, the same as a camera result.
            if (openCamera!!.albumFile.path != null) {
                mPresenter?.setPath(openCamera!!.albumFile.path)
            }
        }

    }
}
