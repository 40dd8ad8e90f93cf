/*
 * Counts down 60 seconds in one-second ticks, showing the remaining seconds on a TextView and
 * keeping it unclickable, then restores its label and makes it clickable again when done.
 * setBtn_djs must be called before start, because onTick and onFinish use the view directly.
 */
package com.eldaria.userterminal.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时按钮
 * 用户在获取验证码后60s内，不能再次点击该按钮
 * 需要在要达到的效果处设置这个按钮
 */
public class MyCountDownTimer extends CountDownTimer {

    TextView btn_djs;

    public MyCountDownTimer() {
        //第一个参数表示总时间，第二个表示间隔时间。
        super(60 * 1000, 1000);
    }

    /**
     * 每秒显示剩余的秒数
     */
    @Override
    public void onTick(long mss) {
        btn_djs.setClickable(false);//设置不能点击
        // Example: with 59,000 ms left this shows "59s"; integer division drops the fraction, so
        // 59,999 ms also shows "59s".
        btn_djs.setText(mss / 1000 + "s");
    }

    @Override
    public void onFinish() {
        btn_djs.setText("获取验证码");
        btn_djs.setClickable(true);//重新获得点击
    }

    public TextView getBtn_djs() {
        return btn_djs;
    }

    public void setBtn_djs(TextView btn_djs) {
        this.btn_djs = btn_djs;
    }

}
