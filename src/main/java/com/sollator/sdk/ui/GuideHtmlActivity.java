package com.sollator.sdk.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.sollator.sdk.R;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.utils.StatusBarUtil;

/**
 * 操作指南：打开服务器上的指南页面（BASE_URL + h5/guide.html）。
 */
public class GuideHtmlActivity extends BaseActivity {
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        showMenu("操作指南");
        webView = (WebView) findViewById(R.id.h5_web_view);
        progressBar = (ProgressBar) findViewById(R.id.h5_progress);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                progressBar.setProgress(newProgress);
            }
        });
        String url = Common.BASE_URL + "h5/guide.html";
        if (mUserInfo != null) {
            url += "?projectId=" + mUserInfo.projectId;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
