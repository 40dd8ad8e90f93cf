/*
 * Opens a screen that only shows the activity_other layout and has no logic of its own.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sollator.sdk.R;

public class OtherActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other);
	}

}
