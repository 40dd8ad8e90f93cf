/*
 * Shows one common question, its name and its HTML content, rendered with an ImageGetter that
 * loads images from the network. The getter returns a shared LevelListDrawable at once and starts
 * a thread that downloads the src URL. The decoded bitmap reaches the main thread as message 1123
 * on handler, which switches the drawable to level 1 and re-sets the text so the TextView lays out
 * again.
 */
package com.eldaria.userterminal.fragment.customers.activity.commonProblem

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LevelListDrawable
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.Html
import android.widget.TextView

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.utils.LogUtil
import com.eldaria.userterminal.fragment.FragmentPresenter
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean

import java.net.URL

class CommonProblemActivity : BaseMvpActivity<FragmentPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_common_problem
    }

    override fun initView() {
        initTitle("常见问题")
        // The caller must put an AgreementBean under the extra key bean, or the cast fails.
        val bean = intent.getSerializableExtra("bean") as AgreementBean
        findViewById<TextView>(R.id.name).text = bean.name
        // API 24 and later use the Html.fromHtml overload with flags; older versions use the
        // overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Handler().post {
                findViewById<TextView>(R.id.content).text = Html.fromHtml(
                    bean.content, Html.FROM_HTML_MODE_LEGACY, getter, null
                )
            }
        } else {
            Handler().post {
                findViewById<TextView>(R.id.content).text = Html.fromHtml(
                    bean.content, getter,
                    null
                )
            }
        }
    }

    override fun initData() {
    }

    /**
     * Every img tag in the content receives this same instance, so all images share its levels and
     * bounds.
     */
    var mDrawable = LevelListDrawable()
    var getter = Html.ImageGetter {
        Thread {
            mDrawable.addLevel(0, 0, resources.getDrawable(R.mipmap.ic_launcher))
            mDrawable.setBounds(0, 0, 200, 200)
            LogUtil.v(it)
            //根据Url获取资源图片
            try {
                LogUtil.v(it)
                val input = URL(it).openStream()
                //把输入流解码成Bitmap
                val bitmap: Bitmap = BitmapFactory.decodeStream(input)
                //发送消息，并把Bitmap传递出去
                val msg = handler.obtainMessage()
                msg.what = 1123
                msg.obj = bitmap
                handler.sendMessage(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
        mDrawable
    }
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1123) {
                val bitmap = msg.obj as Bitmap
                val drawable = BitmapDrawable(null, bitmap)
                mDrawable.addLevel(1, 1, drawable)
                // Width follows the TextView and height follows the bitmap; for example, a 600x400
                // bitmap in a 1080 px wide view gets bounds 0,0,1080,400.
                mDrawable.setBounds(0, 0, findViewById<TextView>(R.id.content).width, bitmap.height)
                mDrawable.setLevel(1)
                // 重新设置文本，让加载出的图片重新排版
                val charSequence = findViewById<TextView>(R.id.content).getText()
                findViewById<TextView>(R.id.content).setText(charSequence)
                findViewById<TextView>(R.id.content).invalidate()
            }
        }
    }
}
