/*
 * Screen that shows the scan layout. It makes the status bar translucent once the content view is
 * in place.
 */
package com.eldaria.userterminal.fragment.homePage.activity.scan;

import android.app.Activity;
import android.os.Bundle;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.utils.StatusBarUtil;

public class ScanActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        StatusBarUtil.setTranslucentStatus(this);
    }
}
