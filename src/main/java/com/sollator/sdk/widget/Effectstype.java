/*
 * Plays a dialog's entry animation. Every value, through the default branch, fades the given view
 * in from fully transparent.
 */
package com.sollator.sdk.widget;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 对话框出现时的动画效果。
 */
public enum Effectstype {

    Fadein;

    /**
     * 对对话框内容执行动画
     */
    public void start(View view, long duration) {
        switch (this) {
            case Fadein:
            default:
                // Alpha is set to zero first so the view is not shown opaque before the animator's
                // first frame. The absolute value keeps a negative duration from being rejected by
                // the animator.
                view.setAlpha(0f);
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                animator.setDuration(Math.abs(duration));
                animator.start();
                break;
        }
    }
}
