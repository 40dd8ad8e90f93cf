/*
 * Generic web screen driven entirely by intent extras. onCreate picks one source in priority
 * order: an explicit url, then inline HTML content, then a server page built from the tag. Nothing
 * loads when all three are empty. The title comes from h5_title or, failing that, from the tag.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.sollator.sdk.R;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.HTMLFormat;

/**
 * H5 页面：常见问题(cjwt)、免责声明(mzsm)、隐私权政策(secretApply)、客服问题(QUESTION) 及外部链接。
 * extras：h5_tag、h5_title、h5_url、h5_content；没有链接和内容时按 h5_tag 打开服务器上的页面。
 */
public class H5Activity extends BaseActivity {
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        String tag = getIntent().getStringExtra("h5_tag");
        String title = getIntent().getStringExtra("h5_title");
        String url = getIntent().getStringExtra("h5_url");
        String content = getIntent().getStringExtra("h5_content");
        showMenu(TextUtils.isEmpty(title) ? getTitleByTag(tag) : title);
        initWebView();
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(content)) {
            // Inline content goes through HTMLFormat.getNewContent first and is loaded without a
            // base URL.
            webView.loadDataWithBaseURL(null, HTMLFormat.getNewContent(mContext, content), "text/html", "utf-8", null);
        } else if (!TextUtils.isEmpty(tag)) {
            webView.loadUrl(getPageUrl(tag));
        }
    }

    /**
     * Unknown or null tags, including QUESTION and guide, fall back to 详情.
     */
    private String getTitleByTag(String tag) {
        if ("cjwt".equals(tag)) {
            return "常见问题";
        } else if ("mzsm".equals(tag)) {
            return "免责声明";
        } else if ("secretApply".equals(tag)) {
            return "隐私权政策";
        }
        return "详情";
    }

    /**
     * 服务器上的 H5 页面：BASE_URL + h5/标签.html，带上项目号
     */
    private String getPageUrl(String tag) {
        // Example: tag mzsm with projectId 12 gives BASE_URL + h5/mzsm.html?projectId=12; with no
        // cached user the query is left off.
        String url = Common.BASE_URL + "h5/" + tag + ".html";
        if (mUserInfo != null) {
            url += "?projectId=" + mUserInfo.projectId;
        }
        return url;
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.h5_web_view);
        progressBar = (ProgressBar) findViewById(R.id.h5_progress);
        // JavaScript and DOM storage are enabled for every page, including inline content and
        // followed links.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 页面内的链接留在本界面打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true stops the system from handing it to a
                // browser app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows while a page loads and hides once progress reaches 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                progressBar.setProgress(newProgress);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the screen only when there is nothing left
        // to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources when the screen closes; the WebView must not be used
        // after this.
        webView.destroy();
        super.onDestroy();
    }
}
