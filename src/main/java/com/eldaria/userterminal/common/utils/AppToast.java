/*
 * Shows short toasts through one static Toast; each new message cancels the one still on screen,
 * so messages replace each other instead of queueing.
 */
package com.eldaria.userterminal.common.utils;

import android.app.Application;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * toast提示信息
 */
public class AppToast {

    private static WeakReference<Application> app;

    public static void init(Application application) {
        app = new WeakReference<>(application);
    }

    private static Toast toast = null;

    public static void showToast(String msg) {

        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        // init must run first, because app is null until then and the Application is read from it
        // here.
        toast = Toast.makeText(app.get(), msg, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }
}
