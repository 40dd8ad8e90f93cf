/*
 * Shows one guide entry with its name as plain text and its HTML content rendered into a TextView,
 * including images loaded from their URLs. The image getter returns a drawable at once and
 * downloads each bitmap on its own thread. It then posts the bitmap to the main-thread handler,
 * which adds it to that drawable and resets the text so the view lays out again.
 */
package com.eldaria.userterminal.fragment.myHome.activity.operationDetails

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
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
import kotlinx.android.synthetic.main.activity_operation_details.*
import java.net.URL

class OperationDetailsActivity : BaseMvpActivity<FragmentPresenter>() {
    /**
     * Each image in the HTML gets its own LevelListDrawable. Level 0 holds the placeholder
     * and level 1 holds that image's downloaded bitmap.
     */
    var mDrawable: LevelListDrawable = LevelListDrawable()
    // Shows a placeholder and loads the image on a background thread; the handler swaps it in.
    var getter: Html.ImageGetter = object : Html.ImageGetter {
        override fun getDrawable(source: String): Drawable {
            val levelDrawable = LevelListDrawable()
            // Both the placeholder level and the download are set up off the main thread. Failures
            // are only printed, so the placeholder stays.
            Thread(Runnable {
                levelDrawable.addLevel(
                    0,
                    0,
                    resources.getDrawable(R.mipmap.ic_launcher)
                )
                // The placeholder keeps bounds of 200 by 200 until its bitmap arrives.
                levelDrawable.setBounds(0, 0, 200, 200)
                LogUtil.v(source)
                try {
                    LogUtil.v(source)
                    val url = URL(source)
                    // A stream that can't be decoded gives null, which fails the non-null Bitmap
                    // check and lands in the catch.
                    val bitmap: Bitmap = BitmapFactory.decodeStream(url.openStream())
                    // handler is declared after getter, but this thread only reads it once it
                    // runs, which is after construction.
                    val msg: Message = handler.obtainMessage()
                    msg.what = 1123
                    msg.obj = Pair(levelDrawable, bitmap)
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }).start()
            return levelDrawable
        }
    }
    override fun getLayoutId(): Int = R.layout.activity_operation_details

    override fun initView() {
        initTitle("操作设置详情")
        // Expects a Serializable AgreementBean under the key bean; the cast throws if the extra is
        // missing.
        var bean = intent.getSerializableExtra("bean") as AgreementBean
        (findViewById(R.id.name) as TextView).text = bean.name
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Handler().post(Runnable { content.text = Html.fromHtml(bean.content, Html.FROM_HTML_MODE_LEGACY,getter,null);})
        } else {
            Handler().post(Runnable { content.text = Html.fromHtml(bean.content, getter, null);})
        }
    }

    override fun initData() {
    }

    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what==1123){
                val pair = msg.obj as Pair<*, *>
                val levelDrawable = pair.first as LevelListDrawable
                var bitmap = pair.second as Bitmap
                var drawable = BitmapDrawable(null, bitmap)
                levelDrawable.addLevel(1, 1, drawable)
                // Width follows the content view and height follows the bitmap, so a 600 by 400
                // bitmap in a 1080-wide view gets bounds of 1080 by 400.
                levelDrawable.setBounds(
                    0,
                    0,
                    findViewById<TextView>(R.id.content).width,
                    bitmap.height
                )
                levelDrawable.level = 1
                // Setting the same text again makes the TextView measure the image span with its
                // new bounds.
                val charSequence = findViewById<TextView>(R.id.content).text
                findViewById<TextView>(R.id.content).text = charSequence
                findViewById<TextView>(R.id.content).invalidate()
            }
        }

    }
}
