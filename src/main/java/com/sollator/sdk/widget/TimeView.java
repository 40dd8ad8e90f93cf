/*
 * Text view that centres its text. Both constructors go through the two-argument one, so the
 * gravity is set either way.
 */
package com.sollator.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 洗衣机界面的剩余时间显示（washing_time）。
 */
public class TimeView extends AppCompatTextView {

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
