/*
 * Reuses H5Activity by writing the guide tag and title into its own intent before super.onCreate,
 * which is where H5Activity reads them.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;

/**
 * 操作指南：打开服务器上的指南页面（BASE_URL + h5/guide.html），与 H5Activity 相同的网页界面。
 */
public class GuideHtmlActivity extends H5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("h5_tag", "guide").putExtra("h5_title", "操作指南");
        super.onCreate(savedInstanceState);
    }
}
