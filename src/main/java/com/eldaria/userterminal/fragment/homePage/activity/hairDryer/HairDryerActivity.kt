/*
 * Shows a titled screen whose scan button opens the capture activity. When the scan comes back
 * through onActivityResult, the decoded text is shown as a toast.
 */
package com.eldaria.userterminal.fragment.homePage.activity.hairDryer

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

class HairDryerActivity : BaseMvpActivity<FragmentPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_hair_dryer
    }

    override fun initView() {
        initTitle(resources.getString(R.string.home_cfj))
        findViewById<ImageView>(R.id.scan).setOnClickListener {
            StartActivity.CaptureActivity(this)
        }
    }

    override fun initData() {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a scan that returned RESULT_OK with an intent is handled. A cancelled scan, a
        // missing intent or any other request code falls through and does nothing.
        if (requestCode == StartActivity.REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            val content = data.getStringExtra(StartActivity.DECODED_CONTENT_KEY)
            val bitmap = data.getParcelableExtra<Parcelable>(StartActivity.DECODED_BITMAP_KEY)!! as Bitmap
            AppToast.showToast(content)
        }
    }

}
