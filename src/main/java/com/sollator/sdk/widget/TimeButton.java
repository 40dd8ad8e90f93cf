/*
 * Countdown button for requesting an SMS code. Its enabled state is derived in one place from two
 * inputs: whether a countdown is running and whether the bound phone field has non-blank text.
 * Every change to either input calls updateEnabled. startTime saves the label and counts down, and
 * stopTime restores it.
 */
package com.sollator.sdk.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 获取短信验证码的倒计时按钮：startTime 后 60 秒内不可点并显示剩余秒数；
 * setEditText 绑定手机号输入框，手机号未填时按钮不可点。
 */
public class TimeButton extends AppCompatButton {

    private static final long LENGTH = 60 * 1000;

    private CharSequence mNormalText;
    private CountDownTimer mTimer;
    private boolean mCounting;
    private EditText mPhoneEdit;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEditText(EditText phoneEdit) {
        mPhoneEdit = phoneEdit;
        // The watcher re-evaluates the button on each edit, and the call after it applies the rule
        // to the field's current text.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateEnabled();
            }
        });
        updateEnabled();
    }

    private void updateEnabled() {
        // With no phone field bound, only the countdown matters. Text made only of spaces counts
        // as empty.
        setEnabled(!mCounting && (mPhoneEdit == null || mPhoneEdit.getText().toString().trim().length() > 0));
    }

    /**
     * 开始倒计时，view 为要倒计时的按钮
     */
    public void startTime(View view) {
        // A second call during a countdown is ignored, so the saved label stays the original and
        // never becomes the countdown text.
        if (mCounting) {
            return;
        }
        mNormalText = getText();
        mCounting = true;
        updateEnabled();
        mTimer = new CountDownTimer(LENGTH, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining milliseconds up to whole seconds. For example, 58,010 ms
                // gives (58010 + 999) / 1000 = 59.
                setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                stopTime();
            }
        };
        // Shows the full count right away, so the label changes before the first tick arrives.
        setText(LENGTH / 1000 + "秒后重新获取");
        mTimer.start();
    }

    private void stopTime() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // The label is restored only if a countdown was running, so a call with none leaves the
        // text alone.
        if (mCounting) {
            mCounting = false;
            setText(mNormalText);
        }
        updateEnabled();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the timer when the view leaves the window, so ticks stop updating a detached
        // button.
        stopTime();
        super.onDetachedFromWindow();
    }
}
