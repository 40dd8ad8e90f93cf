/*
 * Shows one news item in a WebView. initView reads the NewsBean passed under the "data" extra and
 * titles the screen with it. It then loads the bean's content_source_url and asks the presenter to
 * count a read for its id. Last, it turns on JavaScript, no-cache loading and zoom.
 */
package com.eldaria.userterminal.fragment.homePage.activity.headline

import android.webkit.WebSettings
import android.webkit.WebView

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.fragment.homePage.activity.headline.presenter.HeadlineDetailPresenter
import com.eldaria.userterminal.fragment.homePage.activity.headline.view.IHeadlineDetailView
import com.eldaria.userterminal.fragment.homePage.bean.NewsBean

class HeadlineDetailActivity : BaseMvpActivity<HeadlineDetailPresenter>(), IHeadlineDetailView {
    var url: String = "https://mp.weixin.qq.com/s/b1LyZBWpC8oky8XtWh-T2Q"
    override fun getLayoutId(): Int {
        return R.layout.activity_headline_detail
    }

    override fun initView() {

        mPresenter = HeadlineDetailPresenter()
        // The cast throws if the extra is missing or is not a NewsBean. The !! on the URL below
        // throws if content_source_url is null.
        val data = intent.getSerializableExtra("data") as NewsBean
        initTitle(data.title)
        findViewById<WebView>(R.id.webView).loadUrl(data.content_source_url!!)
        mPresenter?.incReadNum(data.id)

        var webSettings = findViewById<WebView>(R.id.webView).getSettings();
        //允许使用js脚本
        webSettings?.setJavaScriptEnabled(true);
        //设置缓存模式
        webSettings?.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Built-in zoom controls below only take effect together with zoom support.
        webSettings?.setSupportZoom(true);

        webSettings?.setBuiltInZoomControls(true);

    }

    override fun initData() {

    }

}
