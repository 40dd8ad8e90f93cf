/*
 * Shows a web chat page inside a com.tencent.smtt WebView on a titled screen. initView applies the
 * settings, loads url and then installs a client that sends each later navigation back to url, so
 * the view stays on that page. initWebViewSetting turns on JavaScript, DOM storage and zoom, keeps
 * caches in private app directories, and then syncs cookies. FragmentPresenter appears only as the
 * type argument, and this class never sets a presenter.
 */
package com.eldaria.userterminal.fragment.customers.activity.onlineService

import android.content.Context

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.fragment.FragmentPresenter
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.smtt.utils.TbsLog

class OnlineServiceActivity : BaseMvpActivity<FragmentPresenter>() {
    /**
     * This is the only page the screen loads: both the first load and every intercepted navigation
     * use it.
     */
    var url =
        "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_SIGN_PLACEHOLDER"

    override fun getLayoutId(): Int = R.layout.activity_online_service

    override fun initView() {
        initTitle("在线客服")
        initWebViewSetting(findViewById(R.id.webView))
        findViewById<WebView>(R.id.webView).loadUrl(url)
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient(){
            // Any navigation reloads the chat page
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                view?.loadUrl(url)
                // Returning true tells the WebView the request was handled, so it does not open
                // the requested address itself.
                return true
            }
        }
    }

    override fun initData() {
    }

    fun initWebViewSetting(mWebView: WebView) {
        val webSetting = mWebView.settings
        webSetting.allowFileAccess = true
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = true
        webSetting.useWideViewPort = true
        webSetting.setSupportMultipleWindows(false)
        webSetting.setAppCacheEnabled(true)
        webSetting.domStorageEnabled = true
        webSetting.javaScriptEnabled = true
        webSetting.setGeolocationEnabled(true)
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE)
        // getDir creates the private directory if it is missing, and cache, database and
        // geolocation data each get their own directory.
        webSetting.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).path)
        webSetting
            .setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).path)
        webSetting
            .setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE).path)
        webSetting.pluginState = WebSettings.PluginState.ON_DEMAND
        val time = System.currentTimeMillis()
        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time))
        // createInstance runs first because getInstance needs a manager that already exists.
        CookieSyncManager.createInstance(this)
        CookieSyncManager.getInstance().sync()
    }
}
