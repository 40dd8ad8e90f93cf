/*
 * Shows the host app's name and the SDK version on the about screen.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.utils.AppUtils;
import com.sollator.sdk.utils.StatusBarUtil;

/**
 * 关于软件：应用名称和 SDK 版本。
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because showMenu and the findViewById calls below look up
        // views in it.
        setContentView(R.layout.activity_sdk_about);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        showMenu("关于软件");
        TextView nameTv = (TextView) findViewById(R.id.about_app_name_tv);
        TextView versionTv = (TextView) findViewById(R.id.about_version_tv);
        nameTv.setText(AppUtils.getAppName(mContext));
        // The text is the prefix plus KLSdkUtil.versionCode; a value of 3 shows as 版本号：V3.
        versionTv.setText("版本号：V" + KLSdkUtil.versionCode);
    }
}
