/*
 * Shows the dryer screen: it sets activity_dryer as the layout, passes "吹风机" to showMenu, and does
 * nothing more.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;

import com.sollator.sdk.R;

public class DryerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dryer);
        initview();
    }

    private void initview() {
        showMenu("吹风机");
    }
}
