/*
 * Shows the activity_electricity layout when created; it has no fields, bindings or listeners.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;

import com.sollator.sdk.R;

public class ElectricityActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity);
    }
}
