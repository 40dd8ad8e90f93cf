/*
 * Hosts the other-services screen, whose scan image opens the capture screen through
 * StartActivity. The scan comes back through onActivityResult. That method acts only when the
 * request code is the scan code and the result is RESULT_OK, and it shows the decoded text as a
 * toast.
 */
package com.eldaria.userterminal.fragment.homePage.activity.other

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Parcelable
import android.widget.ImageView
import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.utils.AppToast
import com.eldaria.userterminal.fragment.FragmentPresenter

/**
 * @Description : 其他业务
 */
class OtherActivity : BaseMvpActivity<FragmentPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_other
    }

    override fun initData() {

    }

    override fun initView() {
        initTitle(resources.getString(R.string.home_qt))
        findViewById<ImageView>(R.id.scan).setOnClickListener {
            StartActivity.CaptureActivity(this)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled scan, goes only to super and is otherwise
        // ignored.
        if (requestCode == StartActivity.REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // content is null if the result intent has no value under the decoded-content key.
                val content = data.getStringExtra(StartActivity.DECODED_CONTENT_KEY)
                val bitmap = data.getParcelableExtra<Parcelable>(StartActivity.DECODED_BITMAP_KEY)!! as Bitmap
                AppToast.showToast(content)
            }
        }
    }
}
