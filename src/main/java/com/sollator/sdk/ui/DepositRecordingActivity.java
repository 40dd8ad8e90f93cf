/*
 * Inflates the deposit-record layout and sets the menu title to 押金记录, with no data loading or
 * click handling.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;

import com.sollator.sdk.R;

public class DepositRecordingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_recording);
        initview();
    }

    private void initview() {
        showMenu("押金记录");
    }
}
