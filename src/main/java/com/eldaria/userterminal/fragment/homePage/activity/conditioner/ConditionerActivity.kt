/*
 * Starts a code scan from the scan icon and handles the reply. StartActivity.CaptureActivity
 * launches the scanner. onActivityResult then takes the result that carries
 * StartActivity.REQUEST_CODE_SCAN and shows the decoded text stored under DECODED_CONTENT_KEY as a
 * toast.
 */
package com.eldaria.userterminal.fragment.homePage.activity.conditioner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.ImageView
import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.utils.AppToast
import com.eldaria.userterminal.fragment.FragmentPresenter

class ConditionerActivity : BaseMvpActivity<FragmentPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_conditioner
    }

    override fun initView() {
        initTitle(resources.getString(R.string.home_kt))
        findViewById<ImageView>(R.id.scan).apply {
            setOnClickListener {
                StartActivity.CaptureActivity(this@ConditionerActivity)
            }
        }
    }

    override fun initData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass. A reply with another request code, or a scan that ends with
        // RESULT_CANCELED, is ignored after the super call.
        if (requestCode == StartActivity.REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            // A null intent is skipped, so no extra is read from it.
            if (null != data) {
                val content = data.getStringExtra(StartActivity.DECODED_CONTENT_KEY)
                val bitmap = data.getParcelableExtra<Bitmap>(StartActivity.DECODED_BITMAP_KEY)!!
                AppToast.showToast(content)
            }
        }

    }

}
