/*
 * Hides the on-screen keyboard for an activity's focused view or for a list of given views,
 * passing each view's window token to the input method service.
 */
package com.sollator.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * 隐藏软键盘.
 */
public class SoftKeyboardUtil {

    /** 隐藏当前获得焦点的控件的软键盘. */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view the decor view still supplies the activity window's token, so
            // the hide request has a window to target.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 隐藏给出的各输入控件的软键盘, 并清除它们的焦点. */
    public static void hideSoftKeyboard(Context context, List<View> viewList) {
        if (viewList == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View v : viewList) {
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // Focus is cleared even when the input method service is unavailable.
            v.clearFocus();
        }
    }
}
